/*
 * A single shared instance whose log method writes the throwable's stack trace to Android's log at
 * warning level, under the tag LogHolder.
 */
package unnamed;

import android.util.Log;

/** Logs a failure that the caller has already handled. */
public final class LogHolder {
    public static final LogHolder INSTANCE = new LogHolder();

    private LogHolder() {
    }

    public void log(Throwable throwable) {
        Log.w("LogHolder", throwable);
    }
}
