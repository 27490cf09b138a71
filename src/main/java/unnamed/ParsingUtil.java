/*
 * Throw and report helpers: each throw helper ends the call with the named unchecked exception,
 * while report logs instead of throwing.
 */
package unnamed;

import android.util.Log;

/**
 * Shared throw helpers merged into one holder.
 */
public abstract class ParsingUtil {
    public static void failCheck(String message) {
        // Behaves exactly like throwIllegalState.
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        // Behaves exactly like throwIllegalArgument and throwInvalidArgument.
        throw new IllegalArgumentException(message);
    }

    /** Logs a failed precondition instead of throwing. */
    public static void report(String message) {
        // Logs at error level under the tag "unnamed" with a new exception, so the log shows this
        // call's stack trace, and then returns normally.
        Log.e("unnamed", message, new IllegalStateException(message));
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwInvalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
