package unnamed;

import com.mengniu.files.provider.common.PosixUser;

import java.nio.file.attribute.UserPrincipal;

/**
 * The attribute view that reads and changes the owner of a path.
 */
public interface PosixOwnerView extends AttributeView {
    PosixUser getOwner();

    void setOwner(UserPrincipal owner);
}
