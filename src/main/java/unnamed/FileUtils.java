/*
 * Process-wide file state: a lazily made logger, a set of files marked as open, and one ordered
 * I/O thread. setOpen is the only writer of the set.
 */
package unnamed;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Keeps the mark of files that have an open channel.
 */
public abstract class FileUtils {
    /**
     * The logger is built on first use, and the synchronized lazy holder builds it once across
     * threads.
     */
    public static final SynchronizedLazyImpl logger = new SynchronizedLazyImpl(() -> Logger.getLogger("FileUtils"));

    public static final Set<File> openFiles = new HashSet<>();

    /** One daemon thread for I/O work that must run in order. */
    public static final java.util.concurrent.ExecutorService ioSingleThreadExecutor =
            java.util.concurrent.Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "io");
                thread.setDaemon(true);
                return thread;
            });

    public static void setOpen(File file, boolean open) {
        // HashSet is not thread-safe, so changes lock on the set itself. Marks are not counted:
        // opening a file twice and closing it once removes its mark.
        synchronized (openFiles) {
            if (open) {
                openFiles.add(file);
            } else {
                openFiles.remove(file);
            }
        }
    }
}
