// Stands in for java8.nio.file.DirectoryStream (the java.nio.file backport), under the name its callers use.
package unnamed;

import java.io.Closeable;

public interface DirectoryEntries extends Closeable, Iterable<ContentUri> {
    interface Filter {
        boolean accept(ContentUri entry);
    }
}
