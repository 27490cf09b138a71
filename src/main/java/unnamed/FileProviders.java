package unnamed;

import com.mengniu.files.provider.linux.LinuxFileSystemProvider;
import com.mengniu.files.provider.smb.SmbFileSystemProvider;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The file system providers the app has installed, and the provider that serves a path.
 */
public abstract class FileProviders {
    public static final List<AbstractFileSystemProvider> installedProviders =
            new CopyOnWriteArrayList<>(Arrays.asList(LinuxFileSystemProvider.INSTANCE,
                    SmbFileSystemProvider.INSTANCE));

    public static AbstractFileSystemProvider providerOf(ContentUri path) {
        return path.getFileSystem().provider();
    }
}
