package unnamed;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class Assertions {
    public static void fail() {
        throw new IllegalStateException();
    }
}
