/*
 * Adds one throwable as suppressed by another, and skips the case where both are the same object,
 * which addSuppressed rejects.
 */
package unnamed;

public abstract class ThrowableHelper {
    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        if (throwable != suppressed) {
            throwable.addSuppressed(suppressed);
        }
    }
}
