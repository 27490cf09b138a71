/*
 * Presents one filesystem path to an Apache FtpServer as an FtpFile. Each instance pairs the real
 * path, used for all I/O, with a relativePath that supplies the name, the absolute path and the
 * root check. All instances share one authorizer that vets write-type operations through
 * WriteRequest before the filesystem access checks run. Most I/O failures become false, 0, null or
 * a fallback name, often after printing the stack trace. listFiles builds child instances that
 * keep both paths in step and reuse the same authorizer, while equality, hashing and ordering look
 * only at the real path.
 */
package unnamed;

import com.mengniu.files.provider.common.PosixPrincipal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import java8.nio.channels.SeekableByteChannel;
import java8.nio.file.AccessMode;
import java8.nio.file.LinkOption;
import java8.nio.file.StandardOpenOption;
import java8.nio.file.attribute.BasicFileAttributeView;
import java8.nio.file.attribute.BasicFileAttributes;
import java8.nio.file.attribute.FileTime;
import java8.nio.file.attribute.PosixFileAttributeView;
import org.apache.ftpserver.ftplet.FtpFile;
import org.apache.ftpserver.usermanager.impl.WriteRequest;

public final class RemoteFilePath implements Comparable, FtpFile {
    /**
     * Real location; every filesystem call, as well as equals, hashCode and compareTo, uses it.
     */
    public final ContentUri path;
    /**
     * Path as the FTP side sees it; a path with one empty name marks the root.
     */
    public final ContentUri relativePath;
    /**
     * Must be non-null; authorize returning null means the write request is refused.
     */
    public final UserConfig accessChecker;

    public RemoteFilePath(
            ContentUri path,
            ContentUri relativePath,
            UserConfig accessChecker) {
        this.path = path;
        this.relativePath = relativePath;
        this.accessChecker = Objects.requireNonNull(accessChecker);
    }

    @Override
    public boolean isRemovable() {
        // The root's relativePath has a single empty name, so this test matches only the root.
        if (relativePath.getNameCount() == 1 && relativePath.getName().toString().length() == 0) {
            // the root itself cannot be removed
            return false;
        }
        // The authorizer is asked first, and a refusal skips the filesystem check entirely.
        if (accessChecker.authorize(new WriteRequest(getAbsolutePath())) == null) {
            return false;
        }
        // Deleting an entry needs write access on its parent directory, not on the entry itself; a
        // path without a parent throws here.
        ContentUri parent = Objects.requireNonNull(path.getParent());
        ArrayList readerListener = FileSystemSupport.entries;
        try {
            parent.getFileSystem().provider().checkAccess(parent, AccessMode.WRITE);
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    @Override
    public int getLinkCount() {
        // Link counts are fixed values and are not read from the filesystem.
        if (isDirectory()) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public boolean isWritable() {
        if (accessChecker.authorize(new WriteRequest(getAbsolutePath())) == null) {
            return false;
        }
        LinkOption[] linkOpts = new LinkOption[0];
        // A path that does not exist yet counts as writable once authorized, which is what lets
        // mkdir and createOutputStream create new entries.
        if (FileIo.exists(path, linkOpts)) {
            ArrayList readerListener = FileSystemSupport.entries;
            try {
                path.getFileSystem().provider().checkAccess(path, AccessMode.WRITE);
                return true;
            } catch (IOException ignored) {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public boolean isReadable() {
        // Unlike the write checks, reading consults only the filesystem, not the authorizer.
        ArrayList readerListener = FileSystemSupport.entries;
        try {
            path.getFileSystem().provider().checkAccess(path, AccessMode.READ);
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    @Override
    public boolean isDirectory() {
        ContentUri fsPath = path;
        LinkOption[] data = new LinkOption[0];
        data = Arrays.copyOf(data, data.length);
        try {
            // Any IOException, including one for a missing path, makes this report false.
            return FileSystemSupport.readAttributes(fsPath, data).isDirectory();
        } catch (IOException exception) {
            return false;
        }
    }

    @Override
    public boolean isFile() {
        {
            ContentUri fsPath = path;
            LinkOption[] linkOpts = new LinkOption[0];
            linkOpts = Arrays.copyOf(linkOpts, linkOpts.length);
            try {
                // Asks the provider directly; a failure falls through to the false below.
                BasicFileAttributes attrs = FileSystemSupport.providerOf(fsPath)
                    .readAttributes(fsPath, BasicFileAttributes.class, linkOpts);
                return attrs.isRegularFile();
            } catch (IOException exception) {
            }
        }
        return false;
    }

    @Override
    public boolean isHidden() {
        // Hidden files are never reported.
        return false;
    }

    @Override
    public long getSize() {
        try {
            // Errors are printed and reported as size 0, the same value an empty file gives.
            return FileIo.sizeOf(path);
        } catch (IOException exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    @Override
    public long getLastModified() {
        try {
            // A failure yields 0 milliseconds after the stack trace is printed.
            return FileIo.getLastModifiedTime(path).toMillis();
        } catch (IOException exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    @Override
    public String getName() {
        String name = relativePath.getFileName().toString();
        // The root's file name is empty, so it is shown as "/".
        return name.length() > 0? name : "/";
    }

    @Override
    public String getAbsolutePath() {
        // Built from relativePath, and this string is what the write checks hand to the
        // authorizer.
        return OffsetMessages.join("/", relativePath.toString());
    }

    @Override
    public String getOwnerName() {
        String principal = null;
        try {
            PosixPrincipal principalName = (PosixPrincipal) FileIo.getOwnerAttribute(path);
            principal = principalName.getName();
        } catch (UnsupportedOperationException ignored) {
            // ownership is not supported here
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        // Falls back to "user" when ownership is unsupported, the owner cannot be read, or it has
        // no name.
        return principal == null? "user": principal;
    }

    @Override
    public String getGroupName() {
        LinkOption[] linkOpts = new LinkOption[0];
        ContentUri fsPath = path;
        PosixFileAttributeView attrs = (PosixFileAttributeView) FileIo.getAttributeView(fsPath, PosixFileAttributeView.class, linkOpts);
        String group = null;
        // A null view or a read error gives the "group" fallback.
        if (attrs != null) {
            try {
                group = attrs.readAttributes().group().getName();
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return group == null? "group": group;
    }

    @Override
    public int compareTo(Object object) {
        // Throws ClassCastException for other FtpFile types; the ordering is that of the real
        // paths.
        RemoteFilePath file = (RemoteFilePath) object;
        return path.compareTo(Objects.requireNonNull(file).path);
    }

    @Override
    public boolean mkdir() {
        // Gated by isWritable, which also accepts a path that does not exist yet.
        if (!isWritable()) {
            return false;
        }
        try {
            FileIo.createDirectory(path);
            return true;
        } catch (IOException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean delete() {
        // Requires isRemovable, meaning an authorized, non-root entry whose parent is writable.
        if (!isRemovable()) {
            return false;
        }
        try {
            FileIo.delete(path);
            return true;
        } catch (IOException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean setLastModified(long time) {
        if (!isWritable()) {
            return false;
        }
        try {
            ContentUri fsPath = path;
            FileTime timeUnit = new FileTime(time, TimeUnit.MILLISECONDS, null);
            LinkOption[] linkOpts = new LinkOption[0];
            ArrayList readerListener = FileSystemSupport.entries;
            BasicFileAttributeView attrs = (BasicFileAttributeView) fsPath.getFileSystem()
                    .provider()
                    .getFileAttributeView(fsPath, BasicFileAttributeView.class, linkOpts);
            // Only the modification time is passed; the other two time arguments are null.
            attrs.set(timeUnit, null, null);
            return true;
        } catch (IOException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    @Override
    public InputStream createInputStream(long offset) throws IOException {
        ContentUri fsPath = path;
        // Offset 0 opens a plain stream; any other offset positions a seekable channel so that
        // reading starts at that byte.
        if (offset == 0) {
            return FileIo.newInputStream(fsPath);
        }
        SeekableByteChannel chan = FileIo.newSeekableByteChannel(fsPath);
        try {
            chan.position(offset);
            InputStream stream = Channels.newInputStream(chan);
            return Objects.requireNonNull(stream);
        } catch (Throwable t) {
            chan.close();
            throw t;
        }
    }

    @Override
    public OutputStream createOutputStream(long offset) throws IOException {
        // A refused write returns null after a warning instead of throwing.
        if (!isWritable()) {
            ErrorLog.warn("Not writable: " + getAbsolutePath());
            return null;
        }
        ContentUri fsPath = path;
        if (offset == 0) {
            return FileIo.newOutputStream(fsPath);
        }
        SeekableByteChannel chan = FileIo.newSeekableByteChannel(fsPath, StandardOpenOption.WRITE);
        try {
            long size = chan.size();
            // For an offset inside the file, the tail from the offset on is cut off and writing
            // continues there; size 100 with offset 40 truncates to 40 bytes and writes from byte
            // 40.
            if (offset <= size) {
                if (offset < size) {
                    chan.truncate(offset);
                }
                chan.position(offset);
            } else {
                // For an offset past the end, one zero byte is written at offset - 1, so size 10
                // with offset 15 grows the file to 15 bytes and leaves the position at 15.
                chan.position(offset - 1);
                chan.write(ByteBuffer.allocate(1));
            }
            OutputStream stream = Channels.newOutputStream(chan);
            return Objects.requireNonNull(stream);
        } catch (Throwable t) {
            chan.close();
            throw t;
        }
    }

    @Override
    public boolean doesExist() {
        LinkOption[] linkOpts = new LinkOption[0];
        ContentUri fsPath = path;
        return FileIo.exists(fsPath, linkOpts);
    }

    @Override
    public boolean move(FtpFile destination) {
        if (!isRemovable()) {
            return false;
        }
        // Both ends are checked: the source must be removable and the destination writable.
        if (!destination.isWritable()) {
            return false;
        }
        // The cast limits destinations to RemoteFilePath; any other FtpFile throws
        // ClassCastException.
        ContentUri fsPath = ((RemoteFilePath) destination).path;
        try {
            FileIo.move(path, fsPath);
            return true;
        } catch (IOException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    @Override
    public Object getPhysicalFile() {
        return path;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires an exact class match, then compares only the real path, consistent with
        // hashCode and compareTo.
        if (!RemoteFilePath.class.equals(object != null? object.getClass(): null)) {
            return false;
        }
        RemoteFilePath file = (RemoteFilePath) object;
        return path.equals(Objects.requireNonNull(file).path);
    }

    @Override
    public List listFiles() {
        Iterable<ContentUri> files;
        ContentUri parent = this.path;
        try {
            ContentUri fsPath = parent;
            files = FileIo.newDirectoryStream(fsPath);
        } catch (IOException exception) {
            exception.printStackTrace();
            // A directory that cannot be opened yields null, not an empty list.
            return null;
        }
        ArrayList ret = new ArrayList(IterableHelpers.sizeHint(files, 10));
        for (ContentUri next : files) {
            // Each child resolves the same file name against both path and relativePath, so the
            // pair stays aligned, and it inherits this authorizer.
            ret.add(new RemoteFilePath(Objects.requireNonNull(parent.resolvePath(next.getFileName())),
                    Objects.requireNonNull(relativePath.resolvePath(next.getFileName())),
                    accessChecker));
        }
        // Zero or one entry needs no sorting.
        if (ret.size() <= 1) {
            return ListHelpers.toList(ret);
        }
        // Sorting uses compareTo, which orders by real path; Arrays.asList returns a fixed-size
        // list.
        Object[] sorted = ret.toArray(new Comparable[0]);
        Comparable[] comparables = (Comparable[]) sorted;
        if (comparables.length > 1) {
            Arrays.sort(comparables);
        }
        return Arrays.asList(sorted);
    }
}
