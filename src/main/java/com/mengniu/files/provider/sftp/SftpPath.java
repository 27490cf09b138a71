/*
 * Names an SFTP file by its list of names on one server's file system. Every path built through
 * create keeps the same SftpFileSystem. toUri joins that file system's username, host and port
 * with the absolute path string into an sftp URI, and turns a URISyntaxException into an
 * IllegalStateException.
 */
package com.mengniu.files.provider.sftp;

import com.mengniu.files.provider.common.NamesPath;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * A path on an SFTP server.
 */
public final class SftpPath extends NamesPath {
    public final SftpFileSystem fileSystem;

    public SftpPath(SftpFileSystem fileSystem, boolean absolute, List<String> names) {
        super(absolute, names);
        this.fileSystem = fileSystem;
    }

    @Override
    protected SftpPath create(boolean absolute, List<String> names) {
        return new SftpPath(fileSystem, absolute, names);
    }

    @Override
    public SftpFileSystem getFileSystem() {
        return fileSystem;
    }

    @Override
    public URI toUri() {
        try {
            return new URI("sftp", fileSystem.username, fileSystem.host, fileSystem.port,
                    toAbsolutePath().toString(), null, null);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
