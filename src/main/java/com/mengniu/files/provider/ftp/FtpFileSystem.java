/*
 * File system for one FTP host, port, user and password; its paths are FtpPaths bound to it, and
 * its provider is always the shared FtpFileSystemProvider instance.
 */
package com.mengniu.files.provider.ftp;

import com.mengniu.files.provider.common.HostFileSystem;

import java.util.List;
import java8.nio.file.spi.FileSystemProvider;


/**
 * The file system of one FTP server and user; the password logs its clients in.
 */
public final class FtpFileSystem extends HostFileSystem<FtpPath> {
    public FtpFileSystem(String host, int port, String username, String password) {
        super(host, port, username, password);
    }

    @Override
    public FileSystemProvider provider() {
        return FtpFileSystemProvider.INSTANCE;
    }

    @Override
    protected FtpPath createPath(boolean absolute, List<String> names) {
        return new FtpPath(this, absolute, names);
    }
}
