/*
 * Declares how a path's permission mode and SELinux context are changed. The mode set's element
 * type is left open, and the context is passed as raw bytes.
 */
package unnamed;

import com.mengniu.files.provider.common.ByteString;

import java.util.Set;
import java8.nio.file.attribute.FileAttributeView;

/**
 * The POSIX attribute view of a path: its mode and SELinux context.
 */
public interface PosixFileView extends FileAttributeView {
    void setMode(Set<?> mode);

    void setContext(ByteString context);

    void restoreContext();
}
