// Stands in for java8.nio.file.Files and Paths.installedProviders (the java.nio.file backport): the provider of a path and its basic attributes.
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java8.nio.file.LinkOption;
import java8.nio.file.Paths;
import java8.nio.file.attribute.BasicFileAttributes;
import java8.nio.file.spi.FileSystemProvider;

public abstract class FileSystemSupport {
    /** The installed providers; reading it loads them, and none are installed beside the paths' own. */
    public static final ArrayList entries = new ArrayList();

    public static FileSystemProvider providerOf(ContentUri path) {
        return path.getFileSystem().provider();
    }

    public static BasicFileAttributes readAttributes(ContentUri path, LinkOption... options) throws IOException {
        return providerOf(path).readAttributes(path, BasicFileAttributes.class, options);
    }
}
