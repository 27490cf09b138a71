/*
 * Process-wide clipboard state: one shared FileItemSet and a copy flag, both replaced together by
 * put.
 */
package unnamed;

import com.mengniu.files.filelist.FileItemSet;

/**
 * The files waiting to be pasted, and whether they are copied (else moved).
 */
public abstract class FileClipboard {
    public static final FileItemSet files = new FileItemSet();
    public static volatile boolean copy;

    /**
     * The shared set is cleared and refilled in place, so the same object stays referenced, and
     * copy is set last. Passing the shared set itself as items leaves it empty, because the clear
     * runs first.
     */
    public static synchronized void put(FileItemSet items, boolean copy) {
        files.clear();
        for (com.mengniu.files.file.FileItem item : items) {
            files.add(item);
        }
        FileClipboard.copy = copy;
    }
}
