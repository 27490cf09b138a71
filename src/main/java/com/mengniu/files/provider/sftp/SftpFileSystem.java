/*
 * Identifies one SFTP server by host, port, user name and password, and builds its SftpPath
 * objects; all of them report the single SftpFileSystemProvider, whose session map is keyed by
 * these file system objects.
 */
package com.mengniu.files.provider.sftp;

import com.mengniu.files.provider.common.HostFileSystem;

import java.util.List;
import java8.nio.file.spi.FileSystemProvider;


/**
 * The file system of one SFTP server and user; the password signs its SSH session in.
 */
public final class SftpFileSystem extends HostFileSystem<SftpPath> {
    public SftpFileSystem(String host, int port, String username, String password) {
        super(host, port, username, password);
    }

    @Override
    public FileSystemProvider provider() {
        return SftpFileSystemProvider.INSTANCE;
    }

    @Override
    protected SftpPath createPath(boolean absolute, List<String> names) {
        return new SftpPath(this, absolute, names);
    }
}
