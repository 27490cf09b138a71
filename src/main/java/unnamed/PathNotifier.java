/*
 * Daemon background thread whose notification queue is created lazily by a callback bound to this
 * thread.
 */
package unnamed;

import android.os.HandlerThread;

public final class PathNotifier extends HandlerThread {
    public final SynchronizedLazyImpl notifyQueue;

    public PathNotifier() {
        super("AbstractPathObservable.Notifier");
        NotifierCallback callback = new NotifierCallback(0, this);
        this.notifyQueue = new SynchronizedLazyImpl(callback);
        // Must run before start(), since daemon status cannot change afterward.
        this.setDaemon(true);
    }
}
