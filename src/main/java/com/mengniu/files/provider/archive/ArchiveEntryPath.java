/*
 * Wraps a UriPath so that path arithmetic on an archive entry stays tied to its ArchiveFileSystem.
 * Each method forwards to names. Methods that return paths rewrap the result when it still has
 * this archive's root. Path arguments are unwrapped first, so names works with bare UriPaths.
 */
package com.mengniu.files.provider.archive;

import java.io.File;
import java.net.URI;
import java.util.Iterator;

import java8.nio.file.FileSystem;
import java8.nio.file.WatchKey;
import unnamed.AbstractWatchService;
import unnamed.ContentUri;
import unnamed.UriPath;
import unnamed.WatchEventKind;

/**
 * A path inside an archive, its names kept as an "archive://" URI path.
 */
public final class ArchiveEntryPath extends ArchivePath {
    public final UriPath names;

    public ArchiveEntryPath(ArchiveFileSystem archiveFileSystem, UriPath names) {
        super(archiveFileSystem);
        this.names = names;
    }

    /**
     * A result is rewrapped only when it is a UriPath with the same root as names, so a parent, a
     * normalized path or a resolved child stays an ArchiveEntryPath of this file system. Any other
     * path passes through unchanged.
     */
    private ContentUri wrap(ContentUri path) {
        return path instanceof UriPath && ((UriPath) path).root.equals(names.root)
                ? new ArchiveEntryPath(archiveFileSystem, (UriPath) path) : path;
    }

    /**
     * Lets an ArchiveEntryPath argument be compared or resolved as its inner UriPath rather than
     * as the wrapper.
     */
    private static ContentUri unwrap(ContentUri path) {
        return path instanceof ArchiveEntryPath ? ((ArchiveEntryPath) path).names : path;
    }

    @Override
    public FileSystem getFileSystem() {
        return names.getFileSystem();
    }

    @Override
    public boolean isAbsolute() {
        return names.isAbsolute();
    }

    @Override
    public ContentUri getFileName() {
        return names.getFileName();
    }

    @Override
    public ContentUri getName() {
        return names.getName();
    }

    @Override
    public ContentUri getParent() {
        ContentUri parent = names.getParent();
        // The root has no parent, so null is returned without wrapping.
        return parent == null ? null : wrap(parent);
    }

    @Override
    public int getNameCount() {
        return names.getNameCount();
    }

    @Override
    public boolean startsWith(ContentUri other) {
        return names.startsWith(unwrap(other));
    }

    @Override
    public ContentUri normalize() {
        return wrap(names.normalize());
    }

    @Override
    public ContentUri resolvePath(ContentUri other) {
        return wrap(names.resolvePath(unwrap(other)));
    }

    @Override
    public ContentUri resolve(String other) {
        return wrap(names.resolve(other));
    }

    @Override
    public ContentUri resolveSibling(String other) {
        return wrap(names.resolveSibling(other));
    }

    @Override
    public ContentUri relativize(ContentUri other) {
        // The result is not wrapped, so a relative path comes back as a bare UriPath.
        return names.relativize(unwrap(other));
    }

    @Override
    public URI toUri() {
        return names.toUri();
    }

    @Override
    public ContentUri toAbsolutePath() {
        // Returned as is, whether or not names is absolute.
        return this;
    }

    @Override
    public File toFile() {
        return names.toFile();
    }

    @Override
    public WatchKey register(AbstractWatchService watcher, WatchEventKind... kinds) {
        return names.register(watcher, kinds);
    }

    @Override
    public Iterator iterator() {
        return names.iterator();
    }

    @Override
    public int compareTo(Object other) {
        return compareToPath((ContentUri) other);
    }

    @Override
    public int compareToPath(ContentUri other) {
        return names.compareToPath(unwrap(other));
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another ArchiveEntryPath with equal names; a bare UriPath with the same
        // names is never equal, and the file systems are not compared.
        return other instanceof ArchiveEntryPath && names.equals(((ArchiveEntryPath) other).names);
    }

    @Override
    public int hashCode() {
        return names.hashCode();
    }

    @Override
    public String toString() {
        return names.toString();
    }
}
