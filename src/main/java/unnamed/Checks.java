package unnamed;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class Checks {
    public static void checkState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** Kotlin's require(false) with its message. */
    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Reports a failure that the caller recovers from: logs it with its stack. */
    public static void report(String message) {
        android.util.Log.e("Checks", message, new IllegalStateException(message));
    }
}
