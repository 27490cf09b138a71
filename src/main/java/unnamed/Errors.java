package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class Errors {
    /** Throws an IllegalArgumentException with the formatted message. */
    public static void illegalArgument(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }
}
