/*
 * Derives a file's extension from its name alone, without touching the disk.
 */
package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class FileNameHelper {
    /** The text after the last dot of the file name, or "" when it has none. */
    public static String getExtension(java.io.File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // For example, archive.tar.gz gives gz, and .bashrc gives bashrc, because the dot at index
        // 0 counts.
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
