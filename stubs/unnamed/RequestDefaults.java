// Stands in for coil's DefaultRequestOptions: the fallback and error drawables.
package unnamed;

import android.graphics.drawable.Drawable;

public final class RequestDefaults {
    public Drawable fallback;
    public Drawable error;
}
