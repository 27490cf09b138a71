package com.mengniu.files.provider.ftp;

import java.util.Objects;

/**
 * A path on an FTP server: the server's host, port and user, and the absolute path there.
 */
public final class FtpPath {
    public final String host;
    public final int port;
    public final String username;
    public final String password;
    public final String path;

    public FtpPath(String host, int port, String username, String password, String path) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.path = path;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FtpPath)) {
            return false;
        }
        FtpPath other = (FtpPath) object;
        return host.equals(other.host) && port == other.port && Objects.equals(username, other.username)
                && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, port, username, path);
    }

    @Override
    public String toString() {
        return "ftp://" + (username != null ? username + "@" : "") + host + ":" + port + path;
    }
}
