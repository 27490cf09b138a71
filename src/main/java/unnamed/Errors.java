package unnamed;

public abstract class Errors {
    /** Throws the throwable unchanged, checked or not. */
    public static void rethrow(Throwable throwable) {
        Errors.<RuntimeException>sneakyThrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** Throws an IllegalArgumentException with the formatted message. */
    public static void illegalArgument(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

    /** Kotlin's check(false) with its message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
