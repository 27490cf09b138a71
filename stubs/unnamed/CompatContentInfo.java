// Stands in for androidx.core InputContentInfoCompat's base implementation (before API 25): the three values kept as given.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public final class CompatContentInfo {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public CompatContentInfo(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
