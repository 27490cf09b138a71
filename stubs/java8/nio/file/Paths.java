// Stands in for java8.nio.file.Paths: paths of the local file system (LinuxPath), of the installed providers' schemes and of URIs.
package java8.nio.file;

import com.mengniu.files.provider.linux.LinuxFileSystemProvider;

import java.net.URI;

import java8.nio.file.spi.FileSystemProvider;
import unnamed.ContentUri;
import unnamed.FileProviders;
import unnamed.UriPath;

public final class Paths {
    public static final Paths INSTANCE = new Paths();

    public ContentUri getPath(String first, String... more) {
        return LinuxFileSystemProvider.INSTANCE.fileSystem.getPath(first, more);
    }

    public ContentUri getPath(URI uri) {
        if ("file".equals(uri.getScheme())) {
            return LinuxFileSystemProvider.INSTANCE.getPath(uri);
        }
        for (FileSystemProvider provider : FileProviders.installedProviders) {
            if (provider.getScheme().equals(uri.getScheme())) {
                return provider.getPath(uri);
            }
        }
        return UriPath.ofUri(uri);
    }
}
