/*
 * Static helpers that each throw one exception with a message, so a call site can end a branch
 * with a single call. Most throw IllegalArgumentException; a few throw IllegalStateException,
 * UnsupportedOperationException, or an SSH or SMB client exception. The class also sorts copy
 * options into a flags object, writes four zero bytes into an array, and logs a recoverable
 * failure without throwing.
 */
package unnamed;

import java8.nio.file.CopyOption;
import java8.nio.file.LinkOption;
import java8.nio.file.StandardCopyOption;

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

    /** Sorts copy options into flags; an option of another kind is unsupported. */
    public static com.mengniu.files.provider.common.CopyOptionFlags parseCopyOptions(CopyOption[] options) {
        com.mengniu.files.provider.common.CopyOptionFlags flags = new com.mengniu.files.provider.common.CopyOptionFlags();
        // Options are compared by identity against the standard constants. A repeated option sets
        // the same flag again. With several progress options, the last one's interval and listener
        // win, and an empty array gives flags at their defaults.
        for (CopyOption option : options) {
            if (option == StandardCopyOption.REPLACE_EXISTING) {
                flags.replaceExisting = true;
            } else if (option == StandardCopyOption.COPY_ATTRIBUTES) {
                flags.copyAttributes = true;
            } else if (option == StandardCopyOption.ATOMIC_MOVE) {
                flags.atomicMove = true;
            } else if (option == LinkOption.NOFOLLOW_LINKS) {
                flags.noFollowLinks = true;
            } else if (option instanceof com.mengniu.files.provider.common.ProgressCopyOption) {
                com.mengniu.files.provider.common.ProgressCopyOption progress = (com.mengniu.files.provider.common.ProgressCopyOption) option;
                flags.progressInterval = progress.progressInterval;
                flags.progressListener = progress.listener;
            } else {
                // Any other option, null included, fails the whole parse; String.valueOf gives the
                // text "null" for a null option.
                throw new UnsupportedOperationException(String.valueOf(option));
            }
        }
        return flags;
    }

    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkNotNull(String name, Object value) {
        // The message is the name itself, not the value; a non-null value passes without effect.
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    /** Reports a failure that the caller recovers from: logs it with its stack. */
    public static void report(String message) {
        // Unlike the other helpers this returns normally; the new IllegalStateException only
        // carries this call's stack into the log.
        android.util.Log.e("Checks", message, new IllegalStateException(message));
    }

    /** Throws the failure as the SMB client's ClientException (undeclared). */
    public static void report(Throwable failure) {
        // The generic cast lets the ClientException leave this method without a throws clause.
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

    /**
     * The cast to T is erased, so the compiler sees RuntimeException at the call sites while the
     * object itself is thrown unchanged.
     */
    private static <T extends Throwable> void throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Protobuf's refusal of a class that is no message type. */
    public static void unsupported(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Pack.intToBigEndian with its value fixed at 0 (R8 dropped the constant argument): four zero
     * bytes at offset.
     */
    public static void apply(int offset, byte[] bytes) {
        // Zero in big-endian order is four zero bytes. It needs offset + 3 inside the array;
        // otherwise the earlier bytes are written before ArrayIndexOutOfBoundsException.
        bytes[offset] = 0;
        bytes[offset + 1] = 0;
        bytes[offset + 2] = 0;
        bytes[offset + 3] = 0;
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Bouncy Castle's RSA engine refusing a result that fails its check. */
    public static void reportFault(String message) {
        throw new IllegalStateException(message);
    }
}
