package unnamed;

import kotlin.Pair;

/**
 * Shared static helpers merged into one holder; StyledText extends it.
 */
public abstract class Pairs {
    public static Pair of(Object first, Object second) {
        return new Pair(first, second);
    }

    /** AppCompatResources.getDrawable. */
    public static android.graphics.drawable.Drawable F(android.content.Context context, int resId) {
        return context.getDrawable(resId);
    }
}
