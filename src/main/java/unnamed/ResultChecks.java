/*
 * Checks for values coming from Kotlin code: check rejects null with a bare NullPointerException,
 * and throwOnFailure rethrows a failed Result's exception without wrapping.
 */
package unnamed;

public abstract class ResultChecks {
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Kotlin's Result.throwOnFailure: a failed result's exception is thrown as is. */
    public static void throwOnFailure(Object result) {
        if (result instanceof kotlin.Result.Failure) {
            ResultChecks.<RuntimeException>throwAs(((kotlin.Result.Failure) result).exception);
        }
    }

    /**
     * The cast is erased, so even a checked exception leaves unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwAs(Throwable t) throws T {
        throw (T) t;
    }
}
