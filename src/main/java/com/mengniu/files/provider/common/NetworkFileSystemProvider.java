/*
 * Builds the java8.nio.file provider methods from three hooks a subclass supplies: list,
 * readAttributes, and newInputStream from an offset. Writes go through newOutputStream from the
 * base provider. Reads become seekable channels that reopen a stream whenever the position moves.
 * Writes become forward-only channels over one output stream. copy pumps any provider's input
 * stream into this provider's output. Checked IOExceptions from the hooks pass through sneakyThrow
 * unchanged where the overridden signature declares none.
 */
package com.mengniu.files.provider.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.NonReadableChannelException;
import java.nio.channels.NonWritableChannelException;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java8.nio.channels.SeekableByteChannel;
import java8.nio.file.AccessMode;
import java8.nio.file.CopyOption;
import java8.nio.file.DirectoryStream;
import java8.nio.file.FileAlreadyExistsException;
import java8.nio.file.LinkOption;
import java8.nio.file.OpenOption;
import java8.nio.file.StandardCopyOption;
import java8.nio.file.StandardOpenOption;
import java8.nio.file.attribute.BasicFileAttributes;
import java8.nio.file.attribute.FileAttribute;
import java8.nio.file.attribute.FileAttributeView;
import java8.nio.file.spi.FileSystemProvider;

import unnamed.ContentUri;
import unnamed.FileIo;

/**
 * What the FTP, SFTP and WebDAV providers share: a directory is listed whole, a file is read from any position
 * through streams from an offset, a copy goes through their streams, a file exists when its attributes can be read,
 * and their methods throw the java8.nio.file exceptions undeclared.
 */
public abstract class NetworkFileSystemProvider extends FileSystemProvider {
    /** The entries of a directory, as paths resolved against it. */
    protected abstract List<ContentUri> list(ContentUri dir) throws IOException;

    /** The basic attributes of a path; a missing one throws NoSuchFileException. */
    protected abstract BasicFileAttributes readAttributes(ContentUri path) throws IOException;

    /** The file's bytes from offset on. */
    protected abstract InputStream newInputStream(ContentUri path, long offset) throws IOException;

    /** The file's bytes from its start. */
    @Override
    public InputStream newInputStream(ContentUri path, OpenOption... options) {
        try {
            // Reads from offset 0; the open options are not looked at.
            return newInputStream(path, 0);
        } catch (IOException e) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends here.
            throw sneakyThrow(e);
        }
    }

    /**
     * A channel that reads the file from any position (as a proxy descriptor or a media retriever reads): a stream of
     * newInputStream(path, offset), opened anew where the position has moved.
     */
    protected SeekableByteChannel newReadChannel(ContentUri path) throws IOException {
        // The size is read once when the channel opens, and reads stop at that length even if the
        // file later grows.
        long size = readAttributes(path).size();
        return new SeekableByteChannel() {
            private long position;
            private ReadableByteChannel input;
            private boolean open = true;

            @Override
            public int read(ByteBuffer target) throws IOException {
                // At or past the size, a read reports end of stream without opening anything.
                if (position >= size) {
                    return -1;
                }
                if (input == null) {
                    // The stream is opened only on the first read at a position, so several seeks
                    // before reading cost no extra requests.
                    input = Channels.newChannel(newInputStream(path, position));
                }
                int count = input.read(target);
                // A -1 from the stream leaves the position unchanged.
                position += Math.max(count, 0);
                return count;
            }

            @Override
            public SeekableByteChannel position(long newPosition) throws IOException {
                // Moving to a different position drops the open stream so the next read reopens at
                // the new offset; seeking to the current position keeps it, so sequential reads
                // reuse one stream.
                if (newPosition != position && input != null) {
                    input.close();
                    input = null;
                }
                position = newPosition;
                return this;
            }

            @Override
            public long position() {
                return position;
            }

            @Override
            public long size() {
                return size;
            }

            @Override
            public int write(ByteBuffer source) {
                throw new NonWritableChannelException();
            }

            @Override
            public SeekableByteChannel truncate(long size) {
                throw new NonWritableChannelException();
            }

            @Override
            public boolean isOpen() {
                return open;
            }

            @Override
            public void close() throws IOException {
                // The channel is marked closed before the stream is closed, so it counts as closed
                // even if that close throws.
                open = false;
                if (input != null) {
                    input.close();
                }
            }
        };
    }

    /**
     * Without WRITE, newReadChannel; else a channel that only writes, forward, through the file's output stream (as an
     * archive is written).
     */
    @Override
    public SeekableByteChannel newByteChannel(ContentUri path, Set options, FileAttribute... attributes) {
        // Only WRITE selects the write path; without it the other options are not looked at and
        // the file opens for reading.
        if (!options.contains(StandardOpenOption.WRITE)) {
            try {
                return newReadChannel(path);
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
        // With CREATE_NEW, an existing file fails here before any stream opens; other options such
        // as TRUNCATE_EXISTING or APPEND are not looked at.
        if (options.contains(StandardOpenOption.CREATE_NEW) && FileIo.exists(path)) {
            throw sneakyThrow(new FileAlreadyExistsException(path.toString()));
        }
        // The output stream opens at once, so a failure to open shows at this call rather than at
        // the first write.
        WritableByteChannel output = Channels.newChannel(newOutputStream(path));
        return new SeekableByteChannel() {
            private long position;

            @Override
            public int write(ByteBuffer source) throws IOException {
                int count = output.write(source);
                // The position counts the bytes written so far, and size reports the same count
                // because writes only move forward.
                position += count;
                return count;
            }

            @Override
            public long position() {
                return position;
            }

            @Override
            public long size() {
                return position;
            }

            @Override
            public int read(ByteBuffer target) {
                throw new NonReadableChannelException();
            }

            @Override
            public SeekableByteChannel position(long newPosition) {
                // Seeking and truncating are unsupported, since the channel only appends to one
                // output stream.
                throw new UnsupportedOperationException();
            }

            @Override
            public SeekableByteChannel truncate(long size) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean isOpen() {
                return output.isOpen();
            }

            @Override
            public void close() throws IOException {
                output.close();
            }
        };
    }

    @Override
    public DirectoryStream newDirectoryStream(ContentUri dir, DirectoryStream.Filter filter) {
        // The whole listing is fetched and filtered before the stream is returned, so listing or
        // filter errors come from this call, not from iterating.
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
    public static DirectoryStream entriesOf(List<ContentUri> entries) {
        // Each iterator call starts a fresh pass over the same list.
        return new DirectoryStream() {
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
    public void copy(ContentUri source, ContentUri target, CopyOption... options) {
        boolean replaceExisting = false;
        for (CopyOption option : options) {
            // Only REPLACE_EXISTING changes the existence check here.
            replaceExisting |= option == StandardCopyOption.REPLACE_EXISTING;
        }
        // An existing target fails before anything is read, unless REPLACE_EXISTING was given.
        if (!replaceExisting && exists(target)) {
            throw sneakyThrow(new FileAlreadyExistsException(target.toString()));
        }
        // The source is read through its own file system's provider, so a copy can come from any
        // provider into this one; both streams close even if the copy fails.
        try (InputStream input = source.getFileSystem().provider().newInputStream(source);
                OutputStream output = newOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long copied = 0;
            for (int count; (count = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, count);
                copied += count;
            }
            for (CopyOption option : options) {
                // A ProgressCopyOption's listener gets the total byte count once, after the last
                // write, not during the copy.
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
        // Two paths count as the same file when their absolute forms are equal; the server is not
        // asked.
        return path.toAbsolutePath().equals(other.toAbsolutePath());
    }

    @Override
    public void checkAccess(ContentUri path, AccessMode... modes) throws IOException {
        // The access modes are ignored: only whether the attributes can be read is tested.
        readAttributes(path);
    }

    @Override
    public FileAttributeView getFileAttributeView(ContentUri path, Class type, LinkOption... options) {
        // No attribute views are offered, so callers always get null.
        return null;
    }

    @Override
    public BasicFileAttributes readAttributes(ContentUri path, Class type, LinkOption... options) throws IOException {
        // Only BasicFileAttributes itself is served; asking for any other type, even a
        // subinterface, throws UnsupportedOperationException.
        if (type != BasicFileAttributes.class) {
            throw new UnsupportedOperationException(String.valueOf(type));
        }
        return readAttributes(path);
    }

    /** Throws a checked exception from methods that declare none. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the compiler asks for no throws
        // clause while the original checked exception is thrown as is. The RuntimeException return
        // type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
