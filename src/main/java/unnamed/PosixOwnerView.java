/*
 * Returns the owner as a PosixUser but accepts any UserPrincipal when setting it, so
 * implementations must handle other principal types.
 */
package unnamed;

import com.mengniu.files.provider.common.PosixUser;

import java.nio.file.attribute.UserPrincipal;
import java8.nio.file.attribute.FileAttributeView;

/**
 * The attribute view that reads and changes the owner of a path.
 */
public interface PosixOwnerView extends FileAttributeView {
    PosixUser getOwner();

    void setOwner(UserPrincipal owner);
}
