package unnamed;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class Failures {
    public static void check(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
