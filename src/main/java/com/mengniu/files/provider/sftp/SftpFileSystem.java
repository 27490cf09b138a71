package com.mengniu.files.provider.sftp;

import com.mengniu.files.provider.common.NamesPath;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AbstractFileSystem;
import unnamed.AbstractFileSystemProvider;

/**
 * The file system of one SFTP server and user; the password signs its SSH session in.
 */
public final class SftpFileSystem extends AbstractFileSystem {
    public final String host;
    public final int port;
    public final String username;
    public final String password;

    public SftpFileSystem(String host, int port, String username, String password) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    @Override
    public AbstractFileSystemProvider provider() {
        return SftpFileSystemProvider.INSTANCE;
    }

    @Override
    public SftpPath getPath(String first, String... more) {
        List<String> names = new ArrayList<>(NamesPath.split(first));
        for (String name : more) {
            names.addAll(NamesPath.split(name));
        }
        return new SftpPath(this, first.startsWith("/"), names);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SftpFileSystem)) {
            return false;
        }
        SftpFileSystem that = (SftpFileSystem) other;
        return host.equals(that.host) && port == that.port && Objects.equals(username, that.username);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, port, username);
    }

    @Override
    public String toString() {
        return (username != null ? username + "@" : "") + host + ":" + port;
    }
}
