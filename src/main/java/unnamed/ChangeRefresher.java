/*
 * For a LinuxPath, registers a watch for create, delete and modify events and starts a daemon
 * thread that drains keys and posts onChange to the shared notifier Handler. Repeated posts are
 * merged by removing the pending runnable first. close closes the watch service, which ends the
 * thread through ClosedWatchServiceException.
 */
package unnamed;

import android.os.Handler;

import com.mengniu.files.provider.linux.LinuxPath;

import java.io.Closeable;

import java8.nio.file.ClosedWatchServiceException;
import java8.nio.file.WatchKey;

import kotlin.jvm.functions.Function0;

/**
 * Watches a local folder through the local watch service until closed, and calls back on the notifier thread once for
 * the changes seen together. Folders of other storages are not watched.
 */
public final class ChangeRefresher implements Closeable {
    /**
     * Created lazily and shared by every instance; the synchronized notifierHandler guards its
     * creation.
     */
    private static PathNotifier notifier;

    public final LocalLinuxWatchService watchService;

    public ChangeRefresher(ContentUri path, Function0 onChange) {
        // Other path types get no service, and close then does nothing.
        watchService = path instanceof LinuxPath ? new LocalLinuxWatchService() : null;
        if (watchService == null) {
            return;
        }
        try {
            path.register(watchService, FileIo.entryCreateKind, FileIo.entryDeleteKind, FileIo.entryModifyKind);
        } catch (Exception e) {
            // A folder that cannot be watched is listed without following it.
            e.printStackTrace();
            watchService.close();
            return;
        }
        Handler handler = notifierHandler();
        // One Runnable instance per refresher, so removeCallbacks can find the earlier post.
        Runnable notice = onChange::invoke;
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    WatchKey key = watchService.take();
                    if (!key.pollEvents().isEmpty()) {
                        // Drops a notice that is not yet delivered, so a burst of events leads to
                        // a single onChange call.
                        handler.removeCallbacks(notice);
                        handler.post(notice);
                    }
                    // reset returns false once the key is no longer valid, and the thread then
                    // ends.
                    if (!key.reset()) {
                        return;
                    }
                }
            } catch (ClosedWatchServiceException e) {
                // Closed: the watch ends.
            }
        }, "ChangeRefresher");
        // A daemon thread does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    private static synchronized Handler notifierHandler() {
        if (notifier == null) {
            notifier = new PathNotifier();
            notifier.start();
        }
        return (Handler) notifier.notifyQueue.getValue();
    }

    @Override
    public void close() {
        if (watchService != null) {
            watchService.close();
        }
    }
}
