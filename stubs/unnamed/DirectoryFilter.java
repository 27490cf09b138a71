// Stands in for java8.nio.file.DirectoryStream.Filter (the java.nio.file backport), under the name its callers use.
package unnamed;

import java.io.IOException;

public interface DirectoryFilter {
    boolean accept(Object entry) throws IOException;
}
