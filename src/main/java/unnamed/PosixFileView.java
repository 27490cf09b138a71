package unnamed;

import com.mengniu.files.provider.common.ByteString;

import java.util.Set;

/**
 * The POSIX attribute view of a path: its mode and SELinux context.
 */
public interface PosixFileView extends AttributeView {
    void setMode(Set<?> mode);

    void setContext(ByteString context);

    void restoreContext();
}
