// Stands in for java8.nio.file.attribute.PosixFileAttributeView (the java.nio.file backport), under the name its callers use.
package unnamed;

import java.io.IOException;

public interface PosixAttributeView extends AttributeView {
    PosixAttributes readAttributes() throws IOException;
}
