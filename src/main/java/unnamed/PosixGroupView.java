/*
 * A single-method view through which implementations change a path's group; this view offers no
 * way to read the group.
 */
package unnamed;

import com.mengniu.files.provider.common.PosixGroup;
import java8.nio.file.attribute.FileAttributeView;

/**
 * The attribute view that changes the group of a path.
 */
public interface PosixGroupView extends FileAttributeView {
    void setGroup(PosixGroup group);
}
