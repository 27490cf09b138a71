// Stands in for java8.nio.file.FileSystem (the java.nio.file backport), under the name its callers use.
package unnamed;

public abstract class AbstractFileSystem {
    public abstract AbstractFileSystemProvider provider();

    public abstract ContentUri getPath(String first, String... more);
}
