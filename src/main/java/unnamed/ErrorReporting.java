/*
 * Writes an error-level Android log entry under the tag ErrorReporting, with the cause's stack
 * trace, then returns normally.
 */
package unnamed;

import android.util.Log;

/**
 * Shared error-logging helpers merged into one holder.
 */
public abstract class ErrorReporting {
    /** Logs the failure and goes on. */
    public static void logError(String message, Throwable cause) {
        Log.e("ErrorReporting", message, cause);
    }
}
