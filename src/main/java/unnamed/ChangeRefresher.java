package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;

import kotlin.jvm.functions.Function0;

/**
 * Watches a directory and calls back on every change until closed.
 */
public final class ChangeRefresher implements Closeable {
    public final WatchService watchService;

    public ChangeRefresher(ContentUri path, Function0 onChange) {
        WatchService service = null;
        try {
            Path dir = path.toFile().toPath();
            service = FileSystems.getDefault().newWatchService();
            dir.register(service, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_DELETE,
                    StandardWatchEventKinds.ENTRY_MODIFY);
        } catch (IOException | UnsupportedOperationException e) {
            e.printStackTrace();
        }
        watchService = service;
        if (service == null) {
            return;
        }
        final WatchService watcher = service;
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    WatchKey key = watcher.take();
                    key.pollEvents();
                    onChange.invoke();
                    if (!key.reset()) {
                        return;
                    }
                }
            } catch (InterruptedException | ClosedWatchServiceException e) {
                // Closed: the watch ends.
            }
        }, "ChangeRefresher");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void close() {
        if (watchService != null) {
            try {
                watchService.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
