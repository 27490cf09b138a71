/*
 * Runnable that runs one of two MediaRangeCache jobs, chosen by mode: 0 runs prefetchLoop and any
 * other value runs checkStall. Errors from either job are caught and logged so they never reach
 * the executing thread. Only the prefetch log keeps the stack trace.
 */
package unnamed;

import android.util.Log;

public final class PrefetchRunnable implements Runnable {
    public final MediaRangeCache cache;
    public final int mode;

    public PrefetchRunnable(MediaRangeCache cache, int mode) {
        this.mode = mode;
        this.cache = cache;
    }
    @Override public final void run() {
        switch (mode) {
        // Prefetch worker: a failure is logged and ends the loop.
        case 0:
            try {
                cache.prefetchLoop();
            }
            catch (Throwable t) {
                Log.w("MediaRangeCache", "prefetch stopped: " + t.getClass().getSimpleName() + ": " + t.getMessage(), t);
            }
            break;

        // Watchdog tick: a failure is logged and swallowed.
        default:
            try {
                cache.checkStall();
            }
            catch (Throwable t) {
                Log.e("MediaRangeCache", "watchdog tick failed: " + t.getClass().getSimpleName() + ": " + t.getMessage());
            }
            break;
        }
    }
}
