package com.mengniu.files.provider.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import java8.nio.file.FileAlreadyExistsException;

import unnamed.AbstractFileSystemProvider;
import unnamed.AttributeView;
import unnamed.ChannelView;
import unnamed.ContentUri;
import unnamed.CopyFlag;
import unnamed.DirectoryEntries;
import unnamed.FileAttributeSpec;
import unnamed.FileSource;
import unnamed.PathAccessMode;
import unnamed.PathCopyOption;
import unnamed.PathLinkOption;

/**
 * What the FTP, SFTP and WebDAV providers share: a directory is listed whole, a copy goes through their streams, a
 * file exists when its attributes can be read, and their methods throw the java8.nio.file exceptions undeclared.
 */
public abstract class NetworkFileSystemProvider extends AbstractFileSystemProvider {
    /** The entries of a directory, as paths resolved against it. */
    protected abstract List<ContentUri> list(ContentUri dir) throws IOException;

    /** The basic attributes of a path; a missing one throws NoSuchFileException. */
    protected abstract FileSource readAttributes(ContentUri path) throws IOException;

    @Override
    public ChannelView newByteChannel(ContentUri path, Set options, FileAttributeSpec... attributes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DirectoryEntries newDirectoryStream(ContentUri dir, DirectoryEntries.Filter filter) {
        List<ContentUri> entries = new ArrayList<>();
        try {
            for (ContentUri entry : list(dir)) {
                if (filter.accept(entry)) {
                    entries.add(entry);
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return entriesOf(entries);
    }

    /** Entries already listed, as a directory stream with nothing to close. */
    public static DirectoryEntries entriesOf(List<ContentUri> entries) {
        return new DirectoryEntries() {
            @Override
            public Iterator<ContentUri> iterator() {
                return entries.iterator();
            }

            @Override
            public void close() {
            }
        };
    }

    @Override
    public void copy(ContentUri source, ContentUri target, PathCopyOption... options) {
        boolean replaceExisting = false;
        for (PathCopyOption option : options) {
            replaceExisting |= option == CopyFlag.REPLACE_EXISTING;
        }
        if (!replaceExisting && exists(target)) {
            throw sneakyThrow(new FileAlreadyExistsException(target.toString()));
        }
        try (InputStream input = source.getFileSystem().provider().newInputStream(source);
                OutputStream output = newOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long copied = 0;
            for (int count; (count = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, count);
                copied += count;
            }
            for (PathCopyOption option : options) {
                if (option instanceof ProgressCopyOption) {
                    ((ProgressCopyOption) option).listener.invoke(copied);
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean isSameFile(ContentUri path, ContentUri other) {
        return path.toAbsolutePath().equals(other.toAbsolutePath());
    }

    @Override
    public void checkAccess(ContentUri path, PathAccessMode... modes) throws IOException {
        readAttributes(path);
    }

    @Override
    public AttributeView getFileAttributeView(ContentUri path, Class type, PathLinkOption... options) {
        return null;
    }

    @Override
    public FileSource readAttributes(ContentUri path, Class type, PathLinkOption... options) throws IOException {
        if (type != FileSource.class) {
            throw new UnsupportedOperationException(String.valueOf(type));
        }
        return readAttributes(path);
    }

    /** Throws a checked exception from methods that declare none. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
