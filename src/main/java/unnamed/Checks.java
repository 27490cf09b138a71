package unnamed;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class Checks {
    public static void checkState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** Kotlin's require(false) with its message. */
    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    /** commons-net's refusal of a list parser's pattern. */
    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    /** sshj's failure of a signature or key read: an SSHRuntimeException with its cause. */
    public static void logError(String message, Throwable cause) {
        throw new net.schmizz.sshj.common.SSHRuntimeException(message, cause);
    }
}
