package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The file system providers the app has installed, and the provider that serves a path.
 */
public abstract class FileProviders {
    public static final List<AbstractFileSystemProvider> installedProviders = new CopyOnWriteArrayList<>();

    public static AbstractFileSystemProvider providerOf(ContentUri path) {
        return path.getFileSystem().provider();
    }
}
