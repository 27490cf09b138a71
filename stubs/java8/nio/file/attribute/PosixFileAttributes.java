// Stands in for java8.nio.file.attribute.PosixFileAttributes (the java.nio.file backport): the group its callers read.
package java8.nio.file.attribute;

import com.mengniu.files.provider.common.PosixPrincipal;

public interface PosixFileAttributes extends BasicFileAttributes {
    PosixPrincipal group();
}
