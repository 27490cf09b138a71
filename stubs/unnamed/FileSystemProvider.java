// Stands in for java8.nio.file.Paths: paths of the local file system (LinuxPath), of the installed providers' schemes and of URIs.
package unnamed;

import com.mengniu.files.provider.linux.LinuxFileSystemProvider;

import java.net.URI;

public final class FileSystemProvider {
    public static final FileSystemProvider INSTANCE = new FileSystemProvider();

    public ContentUri getPath(String first, String... more) {
        return LinuxFileSystemProvider.INSTANCE.fileSystem.getPath(first, more);
    }

    public ContentUri getPath(URI uri) {
        if ("file".equals(uri.getScheme())) {
            return LinuxFileSystemProvider.INSTANCE.getPath(uri);
        }
        for (AbstractFileSystemProvider provider : FileProviders.installedProviders) {
            if (provider.getScheme().equals(uri.getScheme())) {
                return provider.getPath(uri);
            }
        }
        return UriPath.ofUri(uri);
    }
}
