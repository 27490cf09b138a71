package unnamed;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class ParsingUtil {
    public static void failCheck(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
