/*
 * Stores the times, type, size and key given at construction and serves them through
 * BasicFileAttributes. The subclass supplies the remaining methods and picks the key type K.
 */
package com.mengniu.files.provider.common;

import java8.nio.file.attribute.BasicFileAttributes;
import java8.nio.file.attribute.FileTime;

import unnamed.FileType;

/**
 * The basic attributes of a file on a network storage: its times, type and size; the key is its path.
 */
public abstract class NetworkFileAttributes<K> implements BasicFileAttributes {
    public final FileTime lastModifiedTime;
    public final FileTime lastAccessTime;
    public final FileTime creationTime;
    public final FileType type;
    public final long size;
    public final K fileKey;

    protected NetworkFileAttributes(FileTime lastModifiedTime, FileTime lastAccessTime,
            FileTime creationTime, FileType type, long size, K fileKey) {
        this.lastModifiedTime = lastModifiedTime;
        this.lastAccessTime = lastAccessTime;
        this.creationTime = creationTime;
        this.type = type;
        this.size = size;
        this.fileKey = fileKey;
    }

    /** Null where the storage tells no time (an SMB server or share). */
    @Override
    public java.nio.file.attribute.FileTime lastModifiedTime() {
        // The stored time is a java8.nio.file.attribute.FileTime, but this method returns
        // java.nio's FileTime, so it is rebuilt from the same Instant.
        return lastModifiedTime == null ? null : java.nio.file.attribute.FileTime.from(lastModifiedTime.toInstant());
    }

    @Override
    public long size() {
        return size;
    }

    @Override
    public boolean isRegularFile() {
        // Any type other than REGULAR_FILE and DIRECTORY makes both isRegularFile and isDirectory
        // false.
        return type == FileType.REGULAR_FILE;
    }

    @Override
    public boolean isDirectory() {
        return type == FileType.DIRECTORY;
    }

    @Override
    public Object fileKey() {
        return fileKey;
    }
}
