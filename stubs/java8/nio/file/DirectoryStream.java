// Stands in for java8.nio.file.DirectoryStream (the java.nio.file backport): the entries of a directory, closed after use.
package java8.nio.file;

import java.io.Closeable;

import unnamed.ContentUri;

public interface DirectoryStream extends Iterable<ContentUri>, Closeable {

    interface Filter {
        boolean accept(ContentUri entry);
    }
}
