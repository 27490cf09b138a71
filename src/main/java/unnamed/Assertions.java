/*
 * Static helpers that throw or log; every method except reportError ends by throwing.
 */
package unnamed;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class Assertions {
    public static void fail() {
        throw new IllegalStateException();
    }

    /** Reports an error that the caller goes on without. */
    public static void reportError(Throwable error) {
        // Logs at error level with the stack trace and returns, so the caller carries on.
        android.util.Log.e("Assertions", "Unexpected error", error);
    }

    /** sshj's refusal of what the server's SFTP version lacks: the message ends with the version. */
    public static void failWith(int version, String message) throws net.schmizz.sshj.sftp.SFTPException {
        // The version is appended with no separator, so the message must end with its own space or
        // colon.
        throw new net.schmizz.sshj.sftp.SFTPException(message + version);
    }

    /** A failed call to the remote (root or Sui) process: thrown as the remote file system's failure. */
    public static void handleRemoteException(android.os.RemoteException e) {
        // Keeps the RemoteException as the cause and throws it as an unchecked file-system error,
        // since no throws clause is declared.
        throw new com.mengniu.files.provider.remote.RemoteFileSystemException(e);
    }

    /** TextDirectionHeuristicsCompat's refusal of a null text or an index out of range. */
    public static void invalidArgument() {
        throw new IllegalArgumentException();
    }
}
