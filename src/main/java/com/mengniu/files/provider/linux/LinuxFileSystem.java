/*
 * The local file system, one per provider, building LinuxPaths from strings joined by
 * java.nio.file's default file system.
 */
package com.mengniu.files.provider.linux;

import com.mengniu.files.provider.common.ByteString;

import java.nio.file.Paths;

import java8.nio.file.FileSystem;
import java8.nio.file.spi.FileSystemProvider;

/**
 * The local Linux file system: its paths are LinuxPaths, served by LinuxFileSystemProvider.
 */
public final class LinuxFileSystem extends FileSystem {
    public final LinuxFileSystemProvider provider;

    public LinuxFileSystem(LinuxFileSystemProvider provider) {
        this.provider = provider;
    }

    @Override
    public FileSystemProvider provider() {
        return provider;
    }

    /** The names joined with "/", redundant slashes dropped, as java.nio.file joins them. */
    @Override
    public LinuxPath getPath(String first, String... more) {
        // For example getPath("/sdcard/", "Download") yields "/sdcard/Download", and a lone ""
        // yields an empty path.
        return new LinuxPath(this, ByteString.fromString(Paths.get(first, more).toString()));
    }
}
