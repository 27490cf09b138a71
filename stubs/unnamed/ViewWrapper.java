// Stands in for coil's ViewSizeResolver: the view whose size a request waits for.
package unnamed;

import android.view.View;

public final class ViewWrapper {
    public final View view;
    public final boolean subtractPadding;

    public ViewWrapper(View view, boolean subtractPadding) {
        this.view = view;
        this.subtractPadding = subtractPadding;
    }
}
