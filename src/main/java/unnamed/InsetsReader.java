/*
 * Static accessors that read the four public edge fields of android.graphics.Insets, so callers
 * can use a method instead of a field.
 */
package unnamed;

import android.graphics.Insets;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class InsetsReader {
    /**
     * Each accessor returns its edge as it is, in pixels.
     */
    public static int left(Insets insets) {
        return insets.left;
    }

    public static int top(Insets insets) {
        return insets.top;
    }

    public static int right(Insets insets) {
        return insets.right;
    }

    public static int bottom(Insets insets) {
        return insets.bottom;
    }
}
