package unnamed;

import android.os.AsyncTask;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * A cache that loads its data in the background and reloads it when its source changes.
 */
public final class BackgroundLoader extends BaseCache {

    public final ContentUri source;

    public final ChangeRefresher refresher;

    /**
     * Volatile, so a write from any thread is seen by the next refreshIfDirty() check.
     */
    public volatile boolean dirty;

    /**
     * The future of the currently pending load, or null if none.
     */
    public Future pendingTask;

    /**
     * Binds to the source, subscribes for change notifications and eagerly issues an initial reading of the backing data.
     *
     * @param source the source.
     */
    public BackgroundLoader(ContentUri source) {
        super();
        this.source = source;
        // The first load is submitted before change observation starts; reload() does not touch
        // refresher, so calling it while that field is unset is fine.
        reload();

        // Watches the source for changes; released in close().
        refresher = new ChangeRefresher(source, new NotifierCallback(11, this));
    }

    /**
     * Initiates a new loading of the backing data; may interrupt a pending or running operation.
     */
    public void reload() {
        // Cancels any running task as this new task replaces it.
        if (pendingTask != null) {
            // Passing true interrupts the task if it is already running, not only if it is still
            // queued.
            pendingTask.cancel(true);
        }

        // Publishes the last known value while the new load runs.
        TaskState preliminar = (TaskState) current();
        List prelim = preliminar != null ? (List) preliminar.getState() : null;
        // On the first load nothing is current yet, so the snapshot carries a null list.
        publish(new Snapshot(prelim));
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        // The cast holds on Android, where this pool is a ThreadPoolExecutor.
        pendingTask = ((ExecutorService) executor).submit(new TaskDispatcher(3, this));
    }

    @Override
    public void close() {
        // Closes the change observer and attempts to abort the pending load (if any).
        refresher.close();
        if (pendingTask != null) {
            pendingTask.cancel(true);
        }
    }

    @Override
    public void refreshIfDirty() {
        // Reloads if a change was noticed since the last load.
        if (dirty) {
            // Cleared before the load begins, so a change noticed during it marks it dirty again.
            dirty = false;
            reload();
        }
    }
}
