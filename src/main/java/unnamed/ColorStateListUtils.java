package unnamed;

import android.graphics.Insets;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class ColorStateListUtils {
    /** Insets.Api29Impl.of. */
    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
