// Stands in for java8.nio.file.FileSystem (the java.nio.file backport).
package java8.nio.file;

import java8.nio.file.spi.FileSystemProvider;
import unnamed.ContentUri;

public abstract class FileSystem {
    public abstract FileSystemProvider provider();

    public abstract ContentUri getPath(String first, String... more);
}
