// Stands in for java8.nio.file.attribute.BasicFileAttributeView (the java.nio.file backport): setTimes under the name its callers use.
package java8.nio.file.attribute;

import java.io.IOException;

public interface BasicFileAttributeView extends FileAttributeView {
    /** Sets the last modified, last access and creation times; a null time is left unchanged. */
    void set(FileTime lastModifiedTime, FileTime lastAccessTime, FileTime createTime) throws IOException;

    @Override
    default String name() {
        return "basic";
    }
}
