// Stands in for java8.nio.file.Path (the java.nio.file backport) over a URI: local files (file:) and the network
// storages' URIs, with the Path name operations; there is no file-system provider behind it here.
package unnamed;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java8.nio.file.FileSystem;
import java8.nio.file.WatchKey;

public final class UriPath implements ContentUri {
    /** "scheme://authority" of network paths, "" of local ones. */
    public final String root;
    public final boolean absolute;
    public final List<String> names;

    public UriPath(String root, boolean absolute, List<String> names) {
        this.root = root;
        this.absolute = absolute;
        this.names = names;
    }

    public static UriPath ofFile(String path) {
        return new UriPath("", path.startsWith("/"), split(path));
    }

    public static UriPath ofUri(URI uri) {
        if ("file".equals(uri.getScheme())) {
            return ofFile(uri.getPath());
        }
        String root = uri.getScheme() + "://" + (uri.getRawAuthority() != null ? uri.getRawAuthority() : "");
        return new UriPath(root, true, split(uri.getPath() != null ? uri.getPath() : ""));
    }

    private static List<String> split(String path) {
        List<String> names = new ArrayList<>();
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names;
    }

    private UriPath with(boolean absolute, List<String> names) {
        return new UriPath(root, absolute, names);
    }

    @Override
    public FileSystem getFileSystem() {
        throw new UnsupportedOperationException("No file system behind " + this);
    }

    @Override
    public boolean isAbsolute() {
        return absolute;
    }

    @Override
    public ContentUri getFileName() {
        return names.isEmpty() ? null : new UriPath("", false, names.subList(names.size() - 1, names.size()));
    }

    @Override
    public ContentUri getName() {
        return getFileName();
    }

    @Override
    public ContentUri getParent() {
        // A relative path of one name gives an empty path here, where java.nio gives null; only a
        // path without names gives null.
        return names.isEmpty() ? null : with(absolute, new ArrayList<>(names.subList(0, names.size() - 1)));
    }

    @Override
    public int getNameCount() {
        // The empty path counts 0 names here; java.nio counts it as 1, its single empty name.
        return names.size();
    }

    @Override
    public boolean startsWith(ContentUri other) {
        if (!(other instanceof UriPath)) {
            return false;
        }
        UriPath path = (UriPath) other;
        return root.equals(path.root) && absolute == path.absolute && path.names.size() <= names.size()
                && names.subList(0, path.names.size()).equals(path.names);
    }

    @Override
    public ContentUri normalize() {
        List<String> result = new ArrayList<>();
        for (String name : names) {
            // A leading .. of an absolute path is kept, so /../a stays as it is; java.nio
            // normalizes it to /a.
            if (name.equals("..") && !result.isEmpty() && !result.get(result.size() - 1).equals("..")) {
                result.remove(result.size() - 1);
            } else if (!name.equals(".")) {
                result.add(name);
            }
        }
        return with(absolute, result);
    }

    @Override
    public ContentUri resolvePath(ContentUri other) {
        UriPath path = (UriPath) other;
        if (path.absolute) {
            return path;
        }
        List<String> result = new ArrayList<>(names);
        result.addAll(path.names);
        return with(absolute, result);
    }

    @Override
    public ContentUri resolve(String other) {
        return resolvePath(other.startsWith("/") ? new UriPath(root, true, split(other)) : new UriPath(root, false, split(other)));
    }

    @Override
    public ContentUri resolveSibling(String other) {
        ContentUri parent = getParent();
        return parent == null ? new UriPath(root, false, split(other)) : parent.resolve(other);
    }

    @Override
    public ContentUri relativize(ContentUri other) {
        UriPath path = (UriPath) other;
        // Neither absoluteness nor root is compared: java.nio throws IllegalArgumentException when
        // only one path is absolute, while this just matches names from the start.
        int common = 0;
        while (common < names.size() && common < path.names.size() && names.get(common).equals(path.names.get(common))) {
            common++;
        }
        List<String> result = new ArrayList<>();
        for (int i = common; i < names.size(); i++) {
            result.add("..");
        }
        result.addAll(path.names.subList(common, path.names.size()));
        return new UriPath(root, false, result);
    }

    @Override
    public URI toUri() {
        if (root.isEmpty()) {
            return toAbsolutePath().toFile().toURI();
        }
        return URI.create(root + "/" + String.join("/", names));
    }

    @Override
    public ContentUri toAbsolutePath() {
        if (absolute) {
            return this;
        }
        return ofFile(new File(String.join("/", names)).getAbsolutePath());
    }

    @Override
    public File toFile() {
        if (!root.isEmpty()) {
            throw new UnsupportedOperationException("Not a local path: " + this);
        }
        return new File(toString());
    }

    @Override
    public WatchKey register(AbstractWatchService watcher, WatchEventKind... kinds) {
        throw new UnsupportedOperationException("No watch service for " + this);
    }

    @Override
    public Iterator iterator() {
        List<ContentUri> parts = new ArrayList<>();
        for (String name : names) {
            parts.add(new UriPath("", false, java.util.Collections.singletonList(name)));
        }
        return parts.iterator();
    }

    @Override
    public int compareTo(Object other) {
        return compareToPath((ContentUri) other);
    }

    @Override
    public int compareToPath(ContentUri other) {
        return toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UriPath && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        String path = (absolute ? "/" : "") + String.join("/", names);
        return root.isEmpty() ? path : root + path;
    }
}
