// Stands in for java8.nio.file.attribute.PosixFileAttributes (the java.nio.file backport): the group its callers read.
package unnamed;

import com.mengniu.files.provider.common.PosixPrincipal;

public interface PosixAttributes extends FileSource {
    PosixPrincipal group();
}
