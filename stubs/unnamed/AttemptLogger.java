// Stands in for coil's ViewSizeResolver.getSize: the laid-out size of a view, or null while it has none.
package unnamed;

import android.view.View;

public abstract class AttemptLogger {
    public static SizeHolder measure(ViewWrapper wrapper) {
        View view = wrapper.view;
        int width = view.getWidth() - (wrapper.subtractPadding ? view.getPaddingLeft() + view.getPaddingRight() : 0);
        int height = view.getHeight() - (wrapper.subtractPadding ? view.getPaddingTop() + view.getPaddingBottom() : 0);
        if (width <= 0 || height <= 0) {
            return null;
        }
        return new SizeHolder(new FixedSize(width), new FixedSize(height));
    }
}
