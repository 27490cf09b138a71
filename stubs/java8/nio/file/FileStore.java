// Stands in for java8.nio.file.FileStore (the java.nio.file backport).
package java8.nio.file;

public abstract class FileStore {
    /** The total space in bytes. */
    public abstract long getSize() throws java.io.IOException;

    /** The usable space in bytes. */
    public abstract long getOffset();

    /** The third space value in bytes. */
    public abstract long getMinimum();

    public abstract boolean isSeekable();

    public abstract String describe();

    public abstract void setEnabledRemote(boolean enabled);
}
