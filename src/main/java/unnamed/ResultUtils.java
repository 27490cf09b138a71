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

    /** kotlin.ResultKt.createFailure: the kotlin.Result value of a failure. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
