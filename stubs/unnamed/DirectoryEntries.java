// Stands in for java8.nio.file.DirectoryStream (the java.nio.file backport): the entries of a directory, closed after use.
package unnamed;

import java.io.Closeable;

public interface DirectoryEntries extends Iterable<ContentUri>, Closeable {


    interface Filter {
        boolean accept(ContentUri entry);
    }
}
