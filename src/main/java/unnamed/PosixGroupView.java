package unnamed;

import com.mengniu.files.provider.common.PosixGroup;

/**
 * The attribute view that changes the group of a path.
 */
public interface PosixGroupView extends AttributeView {
    void setGroup(PosixGroup group);
}
