/*
 * Serves the "ftp" scheme by turning each call into an FtpOperations or CompatHelper call on an
 * absolute FtpPath. A URI gives host, port and user, and the password comes from SavedServers, so
 * a saved server always logs in the same way. Methods that declare IOException throw the result of
 * CompatUtils.toFileSystemException directly; the rest throw it unchecked through fail. Any path
 * that is not an FtpPath fails with ProviderMismatchException before anything reaches the server.
 */
package com.mengniu.files.provider.ftp;

import com.mengniu.files.provider.common.NetworkFileSystemProvider;
import com.mengniu.files.provider.common.SavedServers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java8.nio.file.CopyOption;
import java8.nio.file.OpenOption;
import java8.nio.file.ProviderMismatchException;
import java8.nio.file.attribute.BasicFileAttributes;
import java8.nio.file.attribute.FileAttribute;
import java8.nio.file.attribute.FileTime;

import unnamed.Checks;
import unnamed.CompatHelper;
import unnamed.CompatUtils;
import unnamed.ContentUri;
import unnamed.FileType;
import unnamed.FtpEntry;
import unnamed.FtpOperations;
import unnamed.SessionFileChannel;

/**
 * Provider of the "ftp" scheme over FtpOperations' pooled commons-net clients. A path's password is the saved
 * server's; replies are turned into java8.nio.file exceptions.
 */
public final class FtpFileSystemProvider extends NetworkFileSystemProvider {
    public static final FtpFileSystemProvider INSTANCE = new FtpFileSystemProvider();

    public static final int DEFAULT_PORT = 21;

    @Override
    public String getScheme() {
        return "ftp";
    }

    @Override
    public FtpFileSystem getFileSystem(URI uri) {
        // A URI without a port means 21, and that port is also used for the password lookup, so it
        // matches a saved server with no port or with port 21.
        int port = uri.getPort() == -1 ? DEFAULT_PORT : uri.getPort();
        String username = uri.getUserInfo();
        // Each call builds a new FtpFileSystem rather than reusing one.
        return new FtpFileSystem(uri.getHost(), port, username,
                SavedServers.passwordOf(getScheme(), uri.getHost(), port, DEFAULT_PORT, username));
    }

    @Override
    public FtpPath getPath(URI uri) {
        String path = uri.getPath();
        // An empty or missing URI path is taken as the server's root, "/".
        return getFileSystem(uri).getPath(path == null || path.isEmpty() ? "/" : path);
    }

    private static FtpPath ftpPath(ContentUri path) {
        if (!(path instanceof FtpPath)) {
            throw new ProviderMismatchException(String.valueOf(path));
        }
        // Relative paths are made absolute before any server call.
        return (FtpPath) path.toAbsolutePath();
    }

    private static RuntimeException fail(IOException e, ContentUri path, ContentUri other) {
        // Throws the converted exception without a checked declaration; the RuntimeException
        // return type only lets callers write throw fail(...).
        throw sneakyThrow(CompatUtils.toFileSystemException(e, path.toString(),
                other != null ? other.toString() : null));
    }

    /** FtpOperations' channel, which reads from any position (REST) through a client of its own. */
    @Override
    protected SessionFileChannel newReadChannel(ContentUri path) {
        try {
            return FtpOperations.openReadChannel(ftpPath(path));
        } catch (IOException e) {
            throw fail(e, path, null);
        }
    }

    @Override
    protected InputStream newInputStream(ContentUri path, long offset) {
        // The channel is moved to offset before wrapping, so reading starts there; closing the
        // stream closes the channel.
        return Channels.newInputStream(newReadChannel(path).position(offset));
    }

    @Override
    public OutputStream newOutputStream(ContentUri path, OpenOption... options) {
        try {
            return FtpOperations.openOutputStream(ftpPath(path));
        } catch (IOException e) {
            throw fail(e, path, null);
        }
    }

    @Override
    protected List<ContentUri> list(ContentUri dir) throws IOException {
        FtpPath ftpDir = ftpPath(dir);
        List<ContentUri> entries = new ArrayList<>();
        try {
            for (FtpEntry entry : FtpOperations.listDirectory(ftpDir)) {
                // Each listed name is resolved against the directory, so entries are absolute
                // paths on the same file system.
                entries.add(ftpDir.resolve(entry.name));
            }
        } catch (IOException e) {
            throw CompatUtils.toFileSystemException(e, dir.toString(), null);
        }
        return entries;
    }

    @Override
    protected BasicFileAttributes readAttributes(ContentUri path) throws IOException {
        FtpPath ftpPath = ftpPath(path);
        FtpEntry entry;
        try {
            entry = FtpOperations.getFile(ftpPath, false);
        } catch (IOException e) {
            throw CompatUtils.toFileSystemException(e, path.toString(), null);
        }
        Calendar timestamp = entry.timestamp;
        // A missing timestamp becomes the epoch, and that one time stands for modification, access
        // and creation.
        FileTime time = FileTime.from(timestamp != null ? timestamp.toInstant() : java.time.Instant.EPOCH);
        // Directory is tested first, then symbolic link, then plain file; anything else is OTHER.
        FileType type = entry.isDirectory() ? FileType.DIRECTORY : entry.isSymbolicLink() ? FileType.SYMBOLIC_LINK
                : entry.type == FtpEntry.FILE_TYPE ? FileType.REGULAR_FILE : FileType.OTHER;
        return new FtpFileAttributes(time, time, time, type, entry.size, ftpPath);
    }

    @Override
    public void createDirectory(ContentUri path, FileAttribute... attributes) {
        try {
            FtpOperations.createDirectory(ftpPath(path));
        } catch (IOException e) {
            throw fail(e, path, null);
        }
    }

    @Override
    public void delete(ContentUri path) {
        FtpPath ftpPath = ftpPath(path);
        try {
            // The entry is looked up first so delete is told whether it is a directory.
            FtpOperations.delete(ftpPath, FtpOperations.getFile(ftpPath, true).isDirectory());
        } catch (IOException e) {
            throw fail(e, path, null);
        }
    }

    /** Within one server, CompatHelper's FTP copy; else through the streams. */
    @Override
    public void copy(ContentUri source, ContentUri target, CopyOption... options) {
        // Only two FtpPaths on equal file systems go to CompatHelper.copyFile; a copy between
        // servers or providers goes through the base class.
        if (source instanceof FtpPath && target instanceof FtpPath
                && source.getFileSystem().equals(target.getFileSystem())) {
            CompatHelper.copyFile(ftpPath(source), ftpPath(target), Checks.parseCopyOptions(options));
            return;
        }
        super.copy(source, target, options);
    }

    @Override
    public void move(ContentUri source, ContentUri target, CopyOption... options) {
        try {
            // Options are not consulted: both paths must be FtpPaths, and the source is renamed to
            // the target in one call.
            FtpOperations.rename(ftpPath(source), ftpPath(target));
        } catch (IOException e) {
            throw fail(e, source, target);
        }
    }
}
