package unnamed;

public abstract class Checks {
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** Kotlin's require(false) with its message. */
    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }
}
