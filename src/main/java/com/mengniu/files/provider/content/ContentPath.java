/*
 * Wraps an Android Uri as a one-name absolute path: its name, file name, absolute and normal forms
 * are the path itself, and its parent is null. Equality, hashing, ordering and toString all go
 * through the Uri, so two paths are equal exactly when their Uris are. Resolving, relativizing,
 * watching and conversion to a File throw UnsupportedOperationException, since the URI has no name
 * hierarchy here.
 */
package com.mengniu.files.provider.content;

import android.net.Uri;

import java.io.File;
import java.net.URI;
import java.util.Collections;
import java.util.Iterator;

import java8.nio.file.FileSystem;
import java8.nio.file.WatchKey;
import unnamed.AbstractWatchService;
import unnamed.ContentUri;
import unnamed.WatchEventKind;

/**
 * A content URI as a path. It has a single name, the whole URI, so it has no parent and resolves
 * nothing.
 */
public final class ContentPath implements ContentUri {
    public final ContentFileSystem fileSystem;
    public final Uri uri;

    public ContentPath(ContentFileSystem fileSystem, Uri uri) {
        this.fileSystem = fileSystem;
        this.uri = uri;
    }

    @Override
    public FileSystem getFileSystem() {
        return fileSystem;
    }

    @Override
    public boolean isAbsolute() {
        return true;
    }

    @Override
    public ContentUri getFileName() {
        return this;
    }

    @Override
    public ContentUri getName() {
        return this;
    }

    @Override
    public ContentUri getParent() {
        return null;
    }

    @Override
    public int getNameCount() {
        return 1;
    }

    @Override
    public boolean startsWith(ContentUri other) {
        // With a single name, a path starts with another only when both are the same URI.
        return equals(other);
    }

    @Override
    public ContentUri normalize() {
        return this;
    }

    @Override
    public ContentUri resolvePath(ContentUri other) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ContentUri resolve(String other) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ContentUri resolveSibling(String other) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ContentUri relativize(ContentUri other) {
        throw new UnsupportedOperationException();
    }

    @Override
    public URI toUri() {
        // URI.create throws IllegalArgumentException when the Uri's string is not a valid
        // java.net.URI.
        return URI.create(uri.toString());
    }

    @Override
    public ContentUri toAbsolutePath() {
        return this;
    }

    @Override
    public File toFile() {
        throw new UnsupportedOperationException();
    }

    @Override
    public WatchKey register(AbstractWatchService watcher, WatchEventKind... kinds) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator iterator() {
        // Iterating yields the path itself once, matching a name count of 1.
        return Collections.singletonList(this).iterator();
    }

    @Override
    public int compareTo(Object other) {
        // other must be a ContentPath; any other type fails with ClassCastException here or in
        // compareToPath.
        return compareToPath((ContentUri) other);
    }

    @Override
    public int compareToPath(ContentUri other) {
        // Android's Uri orders by its string form, so paths sort as their URI strings do.
        return uri.compareTo(((ContentPath) other).uri);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContentPath && uri.equals(((ContentPath) other).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
