/*
 * Keeps one SSH and SFTP session per SftpFileSystem in a map, making a new one when the SSH
 * connection has dropped, and runs every file operation through it. Each operation first turns its
 * path into an absolute SftpPath, gets the client through clientOf, and makes the SFTP call. Any
 * failure goes through fail, which maps SFTP status codes to java8.nio.file exceptions. Streams
 * keep their own file offset and read or write through an open remote handle.
 */
package com.mengniu.files.provider.sftp;

import com.mengniu.files.provider.common.NetworkFileSystemProvider;
import com.mengniu.files.provider.common.SavedServers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.time.Instant;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.nio.file.AccessDeniedException;
import java8.nio.file.CopyOption;
import java8.nio.file.FileAlreadyExistsException;
import java8.nio.file.FileSystemException;
import java8.nio.file.NoSuchFileException;
import java8.nio.file.OpenOption;
import java8.nio.file.ProviderMismatchException;
import java8.nio.file.attribute.BasicFileAttributes;
import java8.nio.file.attribute.FileAttribute;
import java8.nio.file.attribute.FileTime;

import net.schmizz.sshj.SSHClient;
import net.schmizz.sshj.sftp.FileAttributes;
import net.schmizz.sshj.sftp.FileMode;
import net.schmizz.sshj.sftp.RemoteResourceInfo;
import net.schmizz.sshj.sftp.SFTPException;
import net.schmizz.sshj.transport.verification.PromiscuousVerifier;

import unnamed.ContentUri;
import unnamed.FileType;
import unnamed.OpenFlag;
import unnamed.RemoteHandle;
import unnamed.SftpClient;

/**
 * Provider of the "sftp" scheme over SftpClient: one SSH session per server and user, signed in with the saved
 * server's password and opened again when it has closed. Server statuses become java8.nio.file exceptions.
 */
public final class SftpFileSystemProvider extends NetworkFileSystemProvider {
    public static final SftpFileSystemProvider INSTANCE = new SftpFileSystemProvider();

    public static final int DEFAULT_PORT = 22;

    /**
     * Guarded by its own lock in clientOf; whether a later call reuses a session depends on how
     * SftpFileSystem objects compare as HashMap keys.
     */
    private final Map<SftpFileSystem, Connection> connections = new HashMap<>();

    private static final class Connection {
        final SSHClient ssh;
        final SftpClient client;

        Connection(SSHClient ssh, SftpClient client) {
            this.ssh = ssh;
            this.client = client;
        }
    }

    @Override
    public String getScheme() {
        return "sftp";
    }

    @Override
    public SftpFileSystem getFileSystem(URI uri) {
        int port = uri.getPort() == -1 ? DEFAULT_PORT : uri.getPort();
        // The whole user-info part is taken as the user name.
        String username = uri.getUserInfo();
        return new SftpFileSystem(uri.getHost(), port, username,
                SavedServers.passwordOf(getScheme(), uri.getHost(), port, DEFAULT_PORT, username));
    }

    @Override
    public SftpPath getPath(URI uri) {
        String path = uri.getPath();
        // A URI with no path, or an empty one, opens the root "/".
        return getFileSystem(uri).getPath(path == null || path.isEmpty() ? "/" : path);
    }

    private static SftpPath sftpPath(ContentUri path) {
        if (!(path instanceof SftpPath)) {
            throw new ProviderMismatchException(String.valueOf(path));
        }
        // Made absolute so the server always gets a full path; a path of another provider fails
        // with ProviderMismatchException.
        return (SftpPath) path.toAbsolutePath();
    }

    private SftpClient clientOf(SftpPath path) throws IOException {
        SftpFileSystem fileSystem = path.fileSystem;
        synchronized (connections) {
            Connection connection = connections.get(fileSystem);
            // A stored session is reused only while its SSH connection is still up; otherwise a
            // new one replaces it in the map below.
            if (connection != null && connection.ssh.isConnected()) {
                return connection.client;
            }
            SSHClient ssh = new SSHClient();
            ssh.addHostKeyVerifier(new PromiscuousVerifier());
            // If connect or sign-in fails, the half-open client is closed before the exception
            // goes on, so nothing is stored in the map.
            try {
                ssh.connect(fileSystem.host, fileSystem.port);
                ssh.authPassword(fileSystem.username, fileSystem.password != null ? fileSystem.password : "");
                connection = new Connection(ssh, new SftpClient(ssh));
            } catch (IOException | RuntimeException e) {
                ssh.close();
                throw e;
            }
            connections.put(fileSystem, connection);
            return connection.client;
        }
    }

    /** The java8.nio.file exception for a server status; other failures are passed on. */
    private static RuntimeException fail(Exception e, ContentUri path, ContentUri other) {
        // fail never returns normally. It is typed as returning RuntimeException so callers can
        // write throw fail(...) and the compiler sees the method end there. Anything that is not
        // an IOException is rethrown unchanged.
        if (!(e instanceof IOException)) {
            throw sneakyThrow(e);
        }
        String file = path.toString();
        String otherFile = other != null ? other.toString() : null;
        FileSystemException exception = new FileSystemException(file, otherFile, e.getMessage());
        // Example: an SFTPException with NO_SUCH_FILE or NO_SUCH_PATH becomes a
        // NoSuchFileException naming path and other. A status not listed keeps the plain
        // FileSystemException, and in every case the original is set as the cause.
        if (e instanceof SFTPException) {
            switch (((SFTPException) e).getStatusCode()) {
                case NO_SUCH_FILE:
                case NO_SUCH_PATH:
                    exception = new NoSuchFileException(file, otherFile, e.getMessage());
                    break;
                case PERMISSION_DENIED:
                    exception = new AccessDeniedException(file, otherFile, e.getMessage());
                    break;
                case FILE_ALREADY_EXISTS:
                    exception = new FileAlreadyExistsException(file, otherFile, e.getMessage());
                    break;
                default:
                    break;
            }
        }
        exception.initCause(e);
        throw sneakyThrow(exception);
    }

    /** Reads through an open handle, at the offset it has come to. */
    @Override
    protected InputStream newInputStream(ContentUri path, long start) {
        try {
            RemoteHandle handle = clientOf(sftpPath(path)).open(sftpPath(path).toString(),
                    EnumSet.of(OpenFlag.READ), FileAttributes.EMPTY);
            return new InputStream() {
                // Starts at start so a read can resume partway through the file; each read asks
                // the server at this offset and advances it by the bytes received.
                private long offset = start;

                @Override
                public int read() throws IOException {
                    byte[] one = new byte[1];
                    // Masks the byte to 0..255 so a byte of 0xFF is not mistaken for the -1 end
                    // marker.
                    return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
                }

                @Override
                public int read(byte[] bytes, int off, int len) throws IOException {
                    // A zero-length request returns at once, without a round trip to the server.
                    if (len == 0) {
                        return 0;
                    }
                    int count = handle.read(offset, bytes, off, len);
                    // Only a positive count moves the offset, so the end-of-file result leaves it
                    // in place.
                    if (count > 0) {
                        offset += count;
                    }
                    return count;
                }

                @Override
                public void close() {
                    handle.close();
                }
            };
        } catch (Exception e) {
            throw fail(e, path, null);
        }
    }

    /** Writes the file anew: created if missing, emptied if there. */
    @Override
    public OutputStream newOutputStream(ContentUri path, OpenOption... options) {
        try {
            RemoteHandle handle = clientOf(sftpPath(path)).open(sftpPath(path).toString(),
                    EnumSet.of(OpenFlag.WRITE, OpenFlag.CREAT, OpenFlag.TRUNC), FileAttributes.EMPTY);
            return new OutputStream() {
                // Starts at 0 because the file was just emptied, and grows by each write's length:
                // writes of 100 then 50 bytes land at 0 and 100.
                private long offset;

                @Override
                public void write(int b) {
                    write(new byte[] {(byte) b}, 0, 1);
                }

                @Override
                public void write(byte[] bytes, int off, int len) {
                    handle.write(offset, bytes, off, len);
                    offset += len;
                }

                @Override
                public void close() {
                    handle.close();
                }
            };
        } catch (Exception e) {
            throw fail(e, path, null);
        }
    }

    @Override
    protected List<ContentUri> list(ContentUri dir) {
        SftpPath sftpDir = sftpPath(dir);
        List<ContentUri> entries = new ArrayList<>();
        try {
            for (Object item : clientOf(sftpDir).listDirectory(sftpDir.toString())) {
                String name = ((RemoteResourceInfo) item).getName();
                // The server's listing includes "." and ".."; they are skipped so callers get only
                // real children, each resolved against the directory.
                if (!name.equals(".") && !name.equals("..")) {
                    entries.add(sftpDir.resolve(name));
                }
            }
        } catch (Exception e) {
            throw fail(e, dir, null);
        }
        return entries;
    }

    @Override
    protected BasicFileAttributes readAttributes(ContentUri path) {
        SftpPath sftpPath = sftpPath(path);
        FileAttributes attributes;
        try {
            attributes = clientOf(sftpPath).engine.stat(sftpPath.toString(), true);
        } catch (Exception e) {
            throw fail(e, path, null);
        }
        FileMode.Type mode = attributes.getType();
        // Directories, regular files and symbolic links map to their FileType; every other kind
        // becomes OTHER.
        FileType type = mode == FileMode.Type.DIRECTORY ? FileType.DIRECTORY
                : mode == FileMode.Type.REGULAR ? FileType.REGULAR_FILE
                : mode == FileMode.Type.SYMLINK ? FileType.SYMBOLIC_LINK : FileType.OTHER;
        // The server's modification time, in whole seconds, is also used as the last access and
        // creation times.
        FileTime time = FileTime.from(Instant.ofEpochSecond(attributes.getMtime()));
        return new SftpFileAttributes(time, time, time, type, attributes.getSize(), sftpPath);
    }

    @Override
    public void createDirectory(ContentUri path, FileAttribute... attributes) {
        try {
            clientOf(sftpPath(path)).engine.makeDir(sftpPath(path).toString());
        } catch (Exception e) {
            throw fail(e, path, null);
        }
    }

    @Override
    public void delete(ContentUri path) {
        String file = sftpPath(path).toString();
        try {
            SftpClient client = clientOf(sftpPath(path));
            // Stats first because SFTP removes directories and files with different requests; a
            // failing stat, such as for a missing file, goes through fail like a failing removal.
            if (client.engine.stat(file, false).getType() == FileMode.Type.DIRECTORY) {
                client.engine.removeDir(file);
            } else {
                client.engine.remove(file);
            }
        } catch (Exception e) {
            throw fail(e, path, null);
        }
    }

    @Override
    public void move(ContentUri source, ContentUri target, CopyOption... options) {
        try {
            // A rename on the server; fail names both source and target in the exception it
            // builds.
            clientOf(sftpPath(source)).rename(sftpPath(source).toString(), sftpPath(target).toString());
        } catch (Exception e) {
            throw fail(e, source, target);
        }
    }
}
