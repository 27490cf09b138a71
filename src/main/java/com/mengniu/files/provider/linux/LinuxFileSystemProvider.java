/*
 * Serves the "file" scheme by converting each LinuxPath to a java.nio.file Path through toFile and
 * calling Files or the host provider on it. Options and access modes are mapped by enum name into
 * java.nio.file types, and unsupported ones throw UnsupportedOperationException. translate maps
 * java.nio.file exceptions to the java8.nio.file ones; methods that declare IOException throw them
 * directly, and the rest throw them unchecked through rethrow. Entries, attributes and channels
 * are wrapped back into the app's types, so callers never see java.nio.file objects.
 */
package com.mengniu.files.provider.linux;

import com.mengniu.files.provider.common.ByteString;
import com.mengniu.files.provider.common.PosixPrincipal;
import com.mengniu.files.provider.common.ProgressCopyOption;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.file.AccessMode;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.nio.file.attribute.PosixFileAttributes;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import java8.nio.channels.SeekableByteChannel;
import java8.nio.file.AccessDeniedException;
import java8.nio.file.AtomicMoveNotSupportedException;
import java8.nio.file.CopyOption;
import java8.nio.file.DirectoryStream;
import java8.nio.file.FileAlreadyExistsException;
import java8.nio.file.FileSystemException;
import java8.nio.file.NoSuchFileException;
import java8.nio.file.ProviderMismatchException;
import java8.nio.file.StandardCopyOption;
import java8.nio.file.StandardOpenOption;
import java8.nio.file.attribute.BasicFileAttributeView;
import java8.nio.file.attribute.FileAttribute;
import java8.nio.file.attribute.FileAttributeView;
import java8.nio.file.attribute.PosixFileAttributeView;
import java8.nio.file.spi.FileSystemProvider;

import unnamed.ContentUri;

/**
 * Provider of the "file" scheme: the local file system, handed on to java.nio.file. Failures come
 * out as the app's java8.nio.file exceptions.
 */
public final class LinuxFileSystemProvider extends FileSystemProvider {
    /**
     * The shared instance owns one LinuxFileSystem, which every getFileSystem and getPath call
     * hands out.
     */
    public static final LinuxFileSystemProvider INSTANCE = new LinuxFileSystemProvider();

    public final LinuxFileSystem fileSystem = new LinuxFileSystem(this);

    @Override
    public String getScheme() {
        return "file";
    }

    private static void checkScheme(URI uri) {
        // Only the "file" scheme passes; a URI of any other scheme, or of none, throws
        // IllegalArgumentException.
        if (!"file".equals(uri.getScheme())) {
            throw new IllegalArgumentException("URI scheme " + uri.getScheme() + " must be file");
        }
    }

    @Override
    public LinuxFileSystem getFileSystem(URI uri) {
        checkScheme(uri);
        return fileSystem;
    }

    @Override
    public LinuxPath getPath(URI uri) {
        checkScheme(uri);
        // The URI's getPath is already percent-decoded, so an escaped space in the URI becomes a
        // plain space in the path.
        return fileSystem.getPath(uri.getPath());
    }

    private static Path hostPath(ContentUri path) {
        // A path of another provider fails with ProviderMismatchException before anything touches
        // the disk.
        if (!(path instanceof LinuxPath)) {
            throw new ProviderMismatchException(String.valueOf(path));
        }
        return path.toFile().toPath();
    }

    @Override
    public InputStream newInputStream(ContentUri path, java8.nio.file.OpenOption... options) {
        try {
            // Options are mapped one by one; an unsupported option throws before the file is
            // opened.
            return Files.newInputStream(hostPath(path), openOptions(options));
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public OutputStream newOutputStream(ContentUri path, java8.nio.file.OpenOption... options) {
        try {
            return Files.newOutputStream(hostPath(path), openOptions(options));
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public SeekableByteChannel newByteChannel(ContentUri path, Set options, FileAttribute... attributes) {
        try {
            // The set is raw, so each element is cast to a java8 OpenOption; an element of another
            // type throws ClassCastException.
            Set<OpenOption> set = new HashSet<>();
            for (Object option : options) {
                set.add(openOption((java8.nio.file.OpenOption) option));
            }
            // The java.nio.file channel is wrapped so position and truncate return the app's
            // channel type.
            return new LinuxChannel(Files.newByteChannel(hostPath(path), set));
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public DirectoryStream newDirectoryStream(ContentUri dir, DirectoryStream.Filter filter) {
        Path hostDir = hostPath(dir);
        LinuxPath linuxDir = (LinuxPath) dir;
        try {
            // The filter sees each entry as a LinuxPath, so a caller's filter never receives a
            // java.nio.file Path.
            java.nio.file.DirectoryStream<Path> stream = Files.newDirectoryStream(hostDir,
                    entry -> filter.accept(entryOf(linuxDir, entry)));
            return new DirectoryStream() {
                @Override
                public Iterator<ContentUri> iterator() {
                    // Each call to iterator asks the one underlying stream for its iterator;
                    // java.nio.file allows that once per stream, so a second call throws
                    // IllegalStateException.
                    Iterator<Path> entries = stream.iterator();
                    return new Iterator<ContentUri>() {
                        @Override
                        public boolean hasNext() {
                            return entries.hasNext();
                        }

                        @Override
                        public ContentUri next() {
                            // Entries are converted again here, in the order java.nio.file returns
                            // them.
                            return entryOf(linuxDir, entries.next());
                        }
                    };
                }

                @Override
                public void close() throws IOException {
                    // Closing releases the java.nio.file stream and its open directory handle.
                    stream.close();
                }
            };
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /** The entry as a path of the directory's file system; java.nio.file already resolved it against the directory. */
    private static LinuxPath entryOf(LinuxPath dir, Path entry) {
        // For a directory /sdcard and entry a.txt the string is "/sdcard/a.txt", which is passed
        // to dir.pathOf.
        return dir.pathOf(ByteString.fromString(entry.toString()));
    }

    @Override
    public void createDirectory(ContentUri path, FileAttribute... attributes) {
        try {
            // Fails with FileAlreadyExistsException when something already sits at the path, as
            // translated from java.nio.file.
            Files.createDirectory(hostPath(path));
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public void delete(ContentUri path) {
        try {
            // A non-empty directory fails, since Files.delete removes only empty ones; its
            // DirectoryNotEmptyException becomes a plain FileSystemException.
            Files.delete(hostPath(path));
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public void copy(ContentUri source, ContentUri target, CopyOption... options) {
        try {
            // copyOptions drops the progress option, which Files.copy would reject.
            Path copied = Files.copy(hostPath(source), hostPath(target), copyOptions(options));
            // java.nio.file copies in one call, so the progress is reported once, when it is done.
            for (CopyOption option : options) {
                // The size is read from the copied target, so for a 4096-byte file every progress
                // listener gets 4096 once, whatever its interval.
                if (option instanceof ProgressCopyOption) {
                    ((ProgressCopyOption) option).listener.invoke(Files.size(copied));
                }
            }
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public void move(ContentUri source, ContentUri target, CopyOption... options) {
        try {
            // The progress option is dropped here too and is never reported on a move.
            Files.move(hostPath(source), hostPath(target), copyOptions(options));
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public boolean isSameFile(ContentUri path, ContentUri other) {
        try {
            // Both paths must be LinuxPaths, or ProviderMismatchException is thrown before any
            // comparison.
            return Files.isSameFile(hostPath(path), hostPath(other));
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public void checkAccess(ContentUri path, java8.nio.file.AccessMode... modes) throws IOException {
        // Modes are mapped by name, so READ, WRITE and EXECUTE keep their meaning; with no modes
        // the call only checks that the file exists.
        AccessMode[] accessModes = new AccessMode[modes.length];
        for (int i = 0; i < modes.length; i++) {
            accessModes[i] = AccessMode.valueOf(modes[i].name());
        }
        Path hostPath = hostPath(path);
        try {
            // Goes to the host path's own provider, the same one Files would use.
            hostPath.getFileSystem().provider().checkAccess(hostPath, accessModes);
        } catch (IOException e) {
            // This method declares IOException, so the translated exception is thrown directly,
            // not through rethrow.
            throw translate(e);
        }
    }

    @Override
    public FileAttributeView getFileAttributeView(ContentUri path, Class type, java8.nio.file.LinkOption... options) {
        Path hostPath = hostPath(path);
        LinkOption[] linkOptions = linkOptions(options);
        // The lambda supplies setTimes; a null time is passed on as null, which java.nio.file
        // leaves unchanged.
        if (type == BasicFileAttributeView.class) {
            return (BasicFileAttributeView) (lastModifiedTime, lastAccessTime, createTime) -> {
                try {
                    Files.getFileAttributeView(hostPath, java.nio.file.attribute.BasicFileAttributeView.class, linkOptions)
                            .setTimes(fileTime(lastModifiedTime), fileTime(lastAccessTime), fileTime(createTime));
                } catch (IOException e) {
                    throw translate(e);
                }
            };
        }
        if (type == PosixFileAttributeView.class) {
            // This view reads attributes with the group filled in, unlike the provider's
            // readAttributes, which leaves it null.
            return new PosixFileAttributeView() {
                @Override
                public String name() {
                    return "posix";
                }

                @Override
                public java8.nio.file.attribute.PosixFileAttributes readAttributes() throws IOException {
                    try {
                        PosixFileAttributes attributes = Files.readAttributes(hostPath, PosixFileAttributes.class,
                                linkOptions);
                        // The numeric gid is read from the "unix" view and the name from the POSIX
                        // group, so the principal has both id and name.
                        int gid = (Integer) Files.getAttribute(hostPath, "unix:gid", linkOptions);
                        return new LinuxFileAttributes(attributes, new PosixPrincipal(gid,
                                ByteString.fromString(attributes.group().getName())) {});
                    } catch (IOException e) {
                        throw translate(e);
                    }
                }
            };
        }
        // Any other view type gives null, not an exception.
        return null;
    }

    private static FileTime fileTime(java8.nio.file.attribute.FileTime time) {
        // Null stays null so setTimes keeps that time unchanged.
        return time == null ? null : FileTime.from(time.toInstant());
    }

    @Override
    public java8.nio.file.attribute.BasicFileAttributes readAttributes(ContentUri path, Class type, java8.nio.file.LinkOption... options) throws IOException {
        // Only basic attributes are read here; any other class, even the POSIX one, throws
        // UnsupportedOperationException.
        if (type != java8.nio.file.attribute.BasicFileAttributes.class) {
            throw new UnsupportedOperationException(String.valueOf(type));
        }
        try {
            return new LinuxFileAttributes(Files.readAttributes(hostPath(path), BasicFileAttributes.class,
                    linkOptions(options)), null);
        } catch (IOException e) {
            throw translate(e);
        }
    }

    /** The attributes of a local file; the group is read through the POSIX view only. */
    private static final class LinuxFileAttributes implements java8.nio.file.attribute.PosixFileAttributes {
        /**
         * Every basic value is delegated to these java.nio.file attributes, which were read when
         * the provider built this object.
         */
        private final BasicFileAttributes attributes;
        /**
         * Null when built by the provider's readAttributes.
         */
        private final PosixPrincipal group;

        LinuxFileAttributes(BasicFileAttributes attributes, PosixPrincipal group) {
            this.attributes = attributes;
            this.group = group;
        }

        @Override
        public FileTime lastModifiedTime() {
            return attributes.lastModifiedTime();
        }

        @Override
        public long size() {
            return attributes.size();
        }

        @Override
        public boolean isRegularFile() {
            return attributes.isRegularFile();
        }

        @Override
        public boolean isDirectory() {
            return attributes.isDirectory();
        }

        @Override
        public Object fileKey() {
            return attributes.fileKey();
        }

        @Override
        public PosixPrincipal group() {
            return group;
        }
    }

    /** A java.nio.file channel under the app's channel type. */
    private static final class LinuxChannel implements SeekableByteChannel {
        private final java.nio.channels.SeekableByteChannel channel;

        LinuxChannel(java.nio.channels.SeekableByteChannel channel) {
            this.channel = channel;
        }

        @Override
        public int read(ByteBuffer dst) throws IOException {
            return channel.read(dst);
        }

        @Override
        public int write(ByteBuffer src) throws IOException {
            return channel.write(src);
        }

        @Override
        public long position() throws IOException {
            return channel.position();
        }

        @Override
        public SeekableByteChannel position(long newPosition) throws IOException {
            channel.position(newPosition);
            // Returns the wrapper rather than the inner channel so chained calls stay on the app's
            // channel type.
            return this;
        }

        @Override
        public long size() throws IOException {
            return channel.size();
        }

        @Override
        public SeekableByteChannel truncate(long size) throws IOException {
            channel.truncate(size);
            return this;
        }

        @Override
        public boolean isOpen() {
            return channel.isOpen();
        }

        @Override
        public void close() throws IOException {
            channel.close();
        }
    }

    private static OpenOption openOption(java8.nio.file.OpenOption option) {
        if (option instanceof StandardOpenOption) {
            // Mapped by enum name, so each java8 constant must have a java.nio.file twin; valueOf
            // throws IllegalArgumentException otherwise.
            return java.nio.file.StandardOpenOption.valueOf(((StandardOpenOption) option).name());
        }
        if (option == java8.nio.file.LinkOption.NOFOLLOW_LINKS) {
            return LinkOption.NOFOLLOW_LINKS;
        }
        // Any other option throws, so an unknown option never passes silently.
        throw new UnsupportedOperationException(String.valueOf(option));
    }

    private static OpenOption[] openOptions(java8.nio.file.OpenOption[] options) {
        OpenOption[] result = new OpenOption[options.length];
        for (int i = 0; i < options.length; i++) {
            result[i] = openOption(options[i]);
        }
        return result;
    }

    /** The java.nio.file copy options; the progress option is reported by copy itself. */
    private static java.nio.file.CopyOption[] copyOptions(CopyOption[] options) {
        List<java.nio.file.CopyOption> result = new ArrayList<>();
        for (CopyOption option : options) {
            if (option instanceof StandardCopyOption) {
                // Standard copy options map by name, e.g. REPLACE_EXISTING to java.nio.file's
                // REPLACE_EXISTING.
                result.add(java.nio.file.StandardCopyOption.valueOf(((StandardCopyOption) option).name()));
            } else if (option == java8.nio.file.LinkOption.NOFOLLOW_LINKS) {
                result.add(LinkOption.NOFOLLOW_LINKS);
            } else if (!(option instanceof ProgressCopyOption)) {
                // Any option that is neither standard, NOFOLLOW_LINKS nor a progress option throws
                // UnsupportedOperationException.
                throw new UnsupportedOperationException(String.valueOf(option));
            }
        }
        return result.toArray(new java.nio.file.CopyOption[0]);
    }

    private static LinkOption[] linkOptions(java8.nio.file.LinkOption[] options) {
        // Treats any given option as NOFOLLOW_LINKS, the only link option; an empty array means
        // links are followed.
        return options.length > 0 ? new LinkOption[] {LinkOption.NOFOLLOW_LINKS} : new LinkOption[0];
    }

    /** The app's java8.nio.file exception for a java.nio.file one; other IOExceptions unchanged. */
    private static IOException translate(IOException e) {
        if (!(e instanceof java.nio.file.FileSystemException)) {
            return e;
        }
        java.nio.file.FileSystemException fse = (java.nio.file.FileSystemException) e;
        String file = fse.getFile();
        String other = fse.getOtherFile();
        String reason = fse.getReason();
        FileSystemException result;
        // Subclasses are tested before the fallback; a type not listed, such as
        // DirectoryNotEmptyException, keeps only its file, other file and reason.
        if (e instanceof java.nio.file.NoSuchFileException) {
            result = new NoSuchFileException(file, other, reason);
        } else if (e instanceof java.nio.file.AccessDeniedException) {
            result = new AccessDeniedException(file, other, reason);
        } else if (e instanceof java.nio.file.FileAlreadyExistsException) {
            result = new FileAlreadyExistsException(file, other, reason);
        } else if (e instanceof java.nio.file.AtomicMoveNotSupportedException) {
            result = new AtomicMoveNotSupportedException(file, other, reason);
        } else {
            result = new FileSystemException(file, other, reason);
        }
        // The java.nio.file exception stays as the cause.
        result.initCause(e);
        return result;
    }

    /** Throws the translated exception from methods that declare none, as the app's providers do. */
    private static RuntimeException rethrow(IOException e) {
        // Never returns; the RuntimeException return type lets callers write throw rethrow(e) so
        // the compiler sees each branch end.
        throw LinuxFileSystemProvider.<RuntimeException>sneakyThrow(translate(e));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does nothing at run time and a checked exception leaves
        // a method that does not declare it.
        throw (T) thrown;
    }
}
