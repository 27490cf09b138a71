/*
 * Throw helpers that never return normally. rethrow lets any throwable, checked or not, leave
 * without a throws clause, and the others build their exception from the arguments given.
 */
package unnamed;

public abstract class Errors {
    /** Throws the throwable unchanged, checked or not. */
    public static void rethrow(Throwable throwable) {
        // With T fixed to RuntimeException, a checked throwable escapes undeclared and keeps its
        // own class and stack trace.
        Errors.<RuntimeException>sneakyThrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** Throws an IllegalArgumentException with the formatted message. */
    public static void illegalArgument(String format, Object[] args) {
        // A format that does not match the arguments throws an IllegalFormatException from
        // String.format instead.
        throw new IllegalArgumentException(String.format(format, args));
    }

    /** Throws an IOException telling which PDU type was expected and which arrived. */
    public static void unexpectedPdu(String expected, Object expectedType, String got, Object actualType) throws java.io.IOException {
        // The four parts are joined with no separator, so the text parts must carry their own
        // spacing.
        throw new java.io.IOException(expected + expectedType + got + actualType);
    }

    /** Kotlin's check(false) with its message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
