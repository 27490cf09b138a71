/*
 * Names path on an FTP server whose host, port, user and password are copied from its file system
 * when it is built, with path holding its string form at that moment.
 */
package com.mengniu.files.provider.ftp;

import com.mengniu.files.provider.common.NamesPath;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * A path on an FTP server: the server's host, port and user, and the absolute path there.
 */
public final class FtpPath extends NamesPath {
    public final FtpFileSystem fileSystem;
    public final String host;
    public final int port;
    public final String username;
    public final String password;
    public final String path;

    public FtpPath(String host, int port, String username, String password, String path) {
        // Builds a fresh FtpFileSystem for the given server and takes the path as absolute.
        this(new FtpFileSystem(host, port, username, password), true, split(path));
    }

    public FtpPath(FtpFileSystem fileSystem, boolean absolute, List<String> names) {
        super(absolute, names);
        this.fileSystem = fileSystem;
        this.host = fileSystem.host;
        this.port = fileSystem.port;
        this.username = fileSystem.username;
        this.password = fileSystem.password;
        this.path = toString();
    }

    @Override
    protected FtpPath create(boolean absolute, List<String> names) {
        return new FtpPath(fileSystem, absolute, names);
    }

    @Override
    public FtpFileSystem getFileSystem() {
        return fileSystem;
    }

    @Override
    public URI toUri() {
        try {
            // The URI carries scheme, user, host, port and absolute path but never the password,
            // so the provider's getPath on it looks the password up again.
            return new URI("ftp", username, host, port, toAbsolutePath().toString(), null, null);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
