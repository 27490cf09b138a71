// Stands in for java8.nio.file.attribute.PosixFileAttributeView (the java.nio.file backport).
package java8.nio.file.attribute;

import java.io.IOException;

public interface PosixFileAttributeView extends FileAttributeView {
    PosixFileAttributes readAttributes() throws IOException;
}
