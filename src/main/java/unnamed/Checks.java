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

    /** Throws the failure as the SMB client's ClientException (undeclared). */
    public static void report(Throwable failure) {
        Checks.<RuntimeException>throwUnchecked(new com.mengniu.files.provider.smb.client.ClientException(failure));
    }

    /** Throws the ClientException of an SMB path that names no share (undeclared). */
    public static void missingPath(Object path) {
        Checks.<RuntimeException>throwUnchecked(
                new com.mengniu.files.provider.smb.client.ClientException("Path does not have a share: " + path));
    }

    public static void requireNonNull(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void requireNotEmpty(String message) {
        throw new IllegalArgumentException(message);
    }

    private static <T extends Throwable> void throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
