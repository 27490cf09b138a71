package unnamed;

import java.io.Closeable;

/**
 * Base merged from several classes; LocaleConfigReader gives the locales.
 */
public abstract class DrawableUtils {
    public abstract LocaleListCompat getLocales();

    /** Kotlin's closeFinally: closes, keeping a close failure as suppressed by the given cause. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    /** Kotlin's coerceIn. */
    public static int clamp(int value, int minimum, int maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    /** Kotlin's closeFinally for an AutoCloseable (undeclared rethrow of a close failure without a cause). */
    public static void closeSuppressed(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
            if (cause == null) {
                DrawableUtils.<RuntimeException>rethrowUnchecked(e);
            }
            cause.addSuppressed(e);
        }
    }

    private static <T extends Throwable> void rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
