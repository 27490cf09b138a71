/*
 * Tells whether a content URI names a document tree rather than a single document.
 */
package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;

public abstract class DocumentUris {
    public static boolean isTreeUri(Uri uri) {
        return DocumentsContract.isTreeUri(uri);
    }
}
