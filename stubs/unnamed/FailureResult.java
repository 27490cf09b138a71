// Stands in for coil's ErrorResult: the drawable to show, the request and the failure.
package unnamed;

import android.graphics.drawable.Drawable;

public final class FailureResult {
    public final Drawable drawable;
    public final ImageRequest request;
    public final Throwable throwable;

    public FailureResult(Drawable drawable, ImageRequest request, Throwable throwable) {
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }
}
