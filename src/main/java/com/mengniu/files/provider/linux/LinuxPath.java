/*
 * Wraps a Linux path held as bytes and answers each name operation by turning the bytes into a
 * host java.nio Path, calling the matching method, and wrapping the result as a LinuxPath of the
 * same file system. Equality, hashing, ordering and toString use the bytes alone, so two paths
 * with the same bytes are equal whatever their file system. Watch registration is passed to the
 * local watch service.
 */
package com.mengniu.files.provider.linux;

import com.mengniu.files.provider.common.ByteString;
import com.mengniu.files.provider.common.ByteStringPath;

import java.io.File;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java8.nio.file.FileSystem;
import java8.nio.file.WatchKey;
import unnamed.AbstractWatchService;
import unnamed.ContentUri;
import unnamed.LocalLinuxWatchService;
import unnamed.WatchEventKind;

/**
 * A path of the local Linux file system. Its bytes are the path as the kernel sees it; the name
 * operations hand on to java.nio.file on this host.
 */
public final class LinuxPath implements ByteStringPath {
    public final FileSystem fileSystem;
    public final ByteString path;

    @Override
    public ByteString getByteString() {
        return path;
    }

    public LinuxPath(FileSystem fileSystem, ByteString path) {
        this.fileSystem = fileSystem;
        this.path = path;
    }

    /**
     * Goes through the String form of the bytes; of() turns results back into bytes with
     * ByteString.fromString.
     */
    private Path toHostPath() {
        return Paths.get(path.toString());
    }

    /**
     * Keeps null as null, so a path with no parent or no file name gives null rather than an empty
     * path.
     */
    private LinuxPath of(Path hostPath) {
        return hostPath == null ? null : new LinuxPath(fileSystem, ByteString.fromString(hostPath.toString()));
    }

    /** A path of this file system made of the given bytes. */
    public LinuxPath pathOf(ByteString bytes) {
        return new LinuxPath(fileSystem, bytes);
    }

    public LinuxPath resolve(ContentUri other) {
        return resolvePath(other);
    }

    /** A path resolves a name against itself. */
    public LinuxPath getPathResolver() {
        return this;
    }

    public LinuxPath resolve(ByteString name) {
        return resolvePath(pathOf(name));
    }

    @Override
    public FileSystem getFileSystem() {
        return fileSystem;
    }

    @Override
    public boolean isAbsolute() {
        return toHostPath().isAbsolute();
    }

    @Override
    public ContentUri getFileName() {
        // For "/a/b" this gives "b"; for "/" the host path has no file name, so the result is
        // null.
        return of(toHostPath().getFileName());
    }

    @Override
    public ContentUri getName() {
        return getFileName();
    }

    @Override
    public ContentUri getParent() {
        return of(toHostPath().getParent());
    }

    @Override
    public int getNameCount() {
        return toHostPath().getNameCount();
    }

    @Override
    public boolean startsWith(ContentUri other) {
        // A path of another class never matches; otherwise the host comparison goes name by name,
        // so "/ab" does not start with "/a".
        return other instanceof LinuxPath && toHostPath().startsWith(((LinuxPath) other).toHostPath());
    }

    @Override
    public ContentUri normalize() {
        return of(toHostPath().normalize());
    }

    @Override
    public LinuxPath resolvePath(ContentUri other) {
        // The other path must be a LinuxPath or the cast throws ClassCastException; an absolute
        // other replaces this path, as Path.resolve does.
        return of(toHostPath().resolve(((LinuxPath) other).toHostPath()));
    }

    @Override
    public ContentUri resolve(String other) {
        return of(toHostPath().resolve(other));
    }

    @Override
    public ContentUri resolveSibling(String other) {
        return of(toHostPath().resolveSibling(other));
    }

    @Override
    public ContentUri relativize(ContentUri other) {
        return of(toHostPath().relativize(((LinuxPath) other).toHostPath()));
    }

    @Override
    public URI toUri() {
        return toHostPath().toUri();
    }

    @Override
    public ContentUri toAbsolutePath() {
        return of(toHostPath().toAbsolutePath());
    }

    @Override
    public File toFile() {
        return new File(path.toString());
    }

    @Override
    public WatchKey register(AbstractWatchService watcher, WatchEventKind... kinds) {
        return ((LocalLinuxWatchService) watcher).register(this, kinds);
    }

    @Override
    public Iterator iterator() {
        List<ContentUri> names = new ArrayList<>();
        // Builds the whole list first, one single-name path per element: "/a/b" gives "a" then
        // "b", with no root element.
        for (Path name : toHostPath()) {
            names.add(of(name));
        }
        return names.iterator();
    }

    @Override
    public int compareTo(Object other) {
        return compareToPath((ContentUri) other);
    }

    @Override
    public int compareToPath(ContentUri other) {
        // Orders by the raw bytes, not by the host path, and needs a LinuxPath argument.
        return path.compareTo(((LinuxPath) other).path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LinuxPath && path.equals(((LinuxPath) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
