package unnamed;

import kotlin.Result;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class ResultUtils {
    /** Rethrows the exception of a failed kotlin.Result value; other values pass. */
    public static void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            throw sneaky(((Result.Failure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }

    public static java.util.Set toSet(Object[] elements) {
        java.util.Set set = new java.util.LinkedHashSet(elements.length);
        java.util.Collections.addAll(set, elements);
        return set;
    }
}
