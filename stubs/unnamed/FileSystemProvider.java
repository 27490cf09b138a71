// Stands in for java8.nio.file.Paths: paths of the local file system and of URIs.
package unnamed;

import java.net.URI;

public final class FileSystemProvider {
    public static final FileSystemProvider INSTANCE = new FileSystemProvider();

    public ContentUri getPath(String first, String... more) {
        StringBuilder path = new StringBuilder(first);
        for (String name : more) {
            path.append('/').append(name);
        }
        return UriPath.ofFile(path.toString());
    }

    public ContentUri getPath(URI uri) {
        return UriPath.ofUri(uri);
    }
}
