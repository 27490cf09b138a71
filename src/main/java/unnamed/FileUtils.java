package unnamed;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Keeps the mark of files that have an open channel.
 */
public abstract class FileUtils {
    public static final Logger3 logger = new Logger3(() -> Logger.getLogger("FileUtils"));

    public static final Set<File> openFiles = new HashSet<>();

    public static void setOpen(File file, boolean open) {
        synchronized (openFiles) {
            if (open) {
                openFiles.add(file);
            } else {
                openFiles.remove(file);
            }
        }
    }
}
