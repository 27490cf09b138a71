/*
 * Identifies a remote file system by host, port and username, and turns path strings into paths
 * through the subclass's createPath. Two instances are equal when they are the same class with the
 * same host, port and username. The password takes no part in equality, hashing or toString.
 */
package com.mengniu.files.provider.common;

import java.util.List;
import java.util.Objects;
import java8.nio.file.FileSystem;


/**
 * The file system of one server and user of a host-and-port protocol (FTP, SFTP); the password signs its clients
 * in. Two are equal for the same server and user.
 */
public abstract class HostFileSystem<P extends NamesPath> extends FileSystem {
    public final String host;
    public final int port;
    public final String username;
    public final String password;

    protected HostFileSystem(String host, int port, String username, String password) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    /** A path of this file system. */
    protected abstract P createPath(boolean absolute, List<String> names);

    @Override
    public P getPath(String first, String... more) {
        // Only a leading slash on first makes the path absolute, and empty names are dropped; e.g.
        // getPath("/a//b") gives absolute [a, b].
        return createPath(first.startsWith("/"), NamesPath.split(first, more));
    }

    @Override
    public boolean equals(Object other) {
        // Requiring the exact same class keeps, for example, an FTP and an SFTP file system on the
        // same host apart.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        HostFileSystem<?> that = (HostFileSystem<?>) other;
        // The username may be null, which Objects.equals handles; a different password alone still
        // gives an equal file system.
        return host.equals(that.host) && port == that.port && Objects.equals(username, that.username);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, port, username);
    }

    @Override
    public String toString() {
        // e.g. "user@host:21", or "host:21" with no username.
        return (username != null ? username + "@" : "") + host + ":" + port;
    }
}
