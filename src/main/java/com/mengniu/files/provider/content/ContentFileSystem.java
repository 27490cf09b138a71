/*
 * File system whose paths are whole content URIs, each parsed as a single name.
 */
package com.mengniu.files.provider.content;

import android.net.Uri;

import java8.nio.file.FileSystem;
import java8.nio.file.spi.FileSystemProvider;
import unnamed.ContentUri;

/**
 * The file system of content URIs: each path is one whole URI.
 */
public final class ContentFileSystem extends FileSystem {
    public final FileSystemProvider provider;

    public ContentFileSystem(FileSystemProvider provider) {
        this.provider = provider;
    }

    @Override
    public FileSystemProvider provider() {
        return provider;
    }

    @Override
    public ContentUri getPath(String first, String... more) {
        if (more.length != 0) {
            throw new IllegalArgumentException("A content path has one name");
        }
        return new ContentPath(this, Uri.parse(first));
    }
}
