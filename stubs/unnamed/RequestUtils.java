// Stands in for coil's request helpers: a drawable from itself, a resource id or a default; whether the size may be inexact.
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class RequestUtils {
    public static Drawable getDrawableCompat(ImageRequest request, Drawable drawable, Integer resId, Drawable fallback) {
        if (drawable != null) {
            return drawable;
        }
        if (resId != null) {
            return resId == 0 ? null : request.context.getDrawable(resId);
        }
        return fallback;
    }

    /** An image view target may get a size it scales itself. */
    public static boolean allowInexactSize(ImageRequest request) {
        // coil also weighs the request's precision and size resolver; this stub checks only the
        // target view.
        return request.target != null && request.target.view instanceof ImageView;
    }
}
