// Stands in for java8.nio.file.Path (the java.nio.file backport), under the name its callers use.
package unnamed;

import java.io.File;
import java.net.URI;
import java.util.Iterator;
import java8.nio.file.FileSystem;
import java8.nio.file.WatchKey;

public interface ContentUri extends Comparable, Iterable {
    FileSystem getFileSystem();

    boolean isAbsolute();

    ContentUri getFileName();

    /**
     * Takes no index, unlike Path.getName(int), which returns the name element at that index.
     */
    ContentUri getName();

    ContentUri getParent();

    int getNameCount();

    boolean startsWith(ContentUri other);

    ContentUri normalize();

    ContentUri resolvePath(ContentUri other);

    ContentUri resolve(String other);

    ContentUri resolveSibling(String other);

    ContentUri relativize(ContentUri other);

    URI toUri();

    ContentUri toAbsolutePath();

    File toFile();

    WatchKey register(AbstractWatchService watcher, WatchEventKind... kinds);

    @Override
    Iterator iterator();

    int compareToPath(ContentUri other);
}
