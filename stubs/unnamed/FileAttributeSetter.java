// Stands in for java8.nio.file.attribute.BasicFileAttributeView (the java.nio.file backport): setTimes under the name its callers use.
package unnamed;

import java.io.IOException;

public interface FileAttributeSetter extends AttributeView {
    /** Sets the last modified, last access and creation times; a null time is left unchanged. */
    void set(DateConverter lastModifiedTime, DateConverter lastAccessTime, DateConverter createTime) throws IOException;

    @Override
    default String name() {
        return "basic";
    }
}
