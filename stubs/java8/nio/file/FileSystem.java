// Stands in for java8.nio.file.FileSystem (the java.nio.file backport).
package java8.nio.file;

import unnamed.AbstractFileSystemProvider;
import unnamed.ContentUri;

public abstract class FileSystem {
    public abstract AbstractFileSystemProvider provider();

    public abstract ContentUri getPath(String first, String... more);
}
