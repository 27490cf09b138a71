// Stands in for java8.nio.file.spi.FileSystemProvider (the java.nio.file backport).
package java8.nio.file.spi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.channels.Channels;
import java.util.HashSet;
import java.util.Set;

import java8.nio.channels.SeekableByteChannel;
import java8.nio.file.AccessMode;
import java8.nio.file.CopyOption;
import java8.nio.file.DirectoryStream;
import java8.nio.file.FileStore;
import java8.nio.file.FileSystem;
import java8.nio.file.LinkOption;
import java8.nio.file.NoSuchFileException;
import java8.nio.file.OpenOption;
import java8.nio.file.WatchKey;
import java8.nio.file.attribute.BasicFileAttributes;
import java8.nio.file.attribute.FileAttribute;
import java8.nio.file.attribute.FileAttributeView;

import unnamed.AbstractWatchService;
import unnamed.ContentUri;

public abstract class FileSystemProvider {
    public abstract String getScheme();

    public abstract FileSystem getFileSystem(URI uri);

    public abstract ContentUri getPath(URI uri);

    public abstract InputStream newInputStream(ContentUri path, OpenOption... options);

    /**
     * With no options this opens the channel with an empty set, while java.nio's
     * FileSystemProvider.newOutputStream then uses CREATE and TRUNCATE_EXISTING, always adds WRITE
     * and rejects READ.
     */
    public OutputStream newOutputStream(ContentUri path, OpenOption... options) {
        Set<OpenOption> set = new HashSet<>();
        for (OpenOption option : options) {
            set.add(option);
        }
        return Channels.newOutputStream(newByteChannel(path, set));
    }

    public SeekableByteChannel newFileChannel(ContentUri path, Set options, FileAttribute... attributes) {
        throw new UnsupportedOperationException();
    }

    public abstract SeekableByteChannel newByteChannel(ContentUri path, Set options, FileAttribute... attributes);

    /**
     * Throws UnsupportedOperationException in this stub; newDirectoryStream, isHidden and
     * getFileStore are abstract in java.nio's FileSystemProvider.
     */
    public DirectoryStream newDirectoryStream(ContentUri dir, DirectoryStream.Filter filter) {
        throw new UnsupportedOperationException();
    }

    public abstract void createDirectory(ContentUri path, FileAttribute... attributes);

    public void createLink(ContentUri link, ContentUri existing, FileAttribute... attributes) {
        throw new UnsupportedOperationException();
    }

    public ContentUri readSymbolicLink(ContentUri link) {
        throw new UnsupportedOperationException();
    }

    public abstract void delete(ContentUri path);

    public abstract void copy(ContentUri source, ContentUri target, CopyOption... options);

    public abstract void move(ContentUri source, ContentUri target, CopyOption... options);

    public abstract boolean isSameFile(ContentUri path, ContentUri other);

    public boolean isHidden(ContentUri path) {
        throw new UnsupportedOperationException();
    }

    public FileStore getFileStore(ContentUri path) {
        throw new UnsupportedOperationException();
    }

    public abstract void checkAccess(ContentUri path, AccessMode... modes) throws IOException;

    /** True when checkAccess finds the file; a missing file gives false. */
    public boolean exists(ContentUri path) {
        try {
            checkAccess(path);
            return true;
        } catch (Throwable e) {
            if (e instanceof NoSuchFileException) {
                return false;
            }
            throw sneakyThrow(e);
        }
    }

    public abstract FileAttributeView getFileAttributeView(ContentUri path, Class type, LinkOption... options);

    public abstract BasicFileAttributes readAttributes(ContentUri path, Class type, LinkOption... options) throws IOException;

    public ContentUri toRealPath(ContentUri path) {
        throw new UnsupportedOperationException();
    }

    public WatchKey watch(ContentUri path, AbstractWatchService watcher) {
        throw new UnsupportedOperationException();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
