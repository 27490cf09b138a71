package com.mengniu.files.provider.sftp;

import java.nio.file.attribute.FileTime;

import unnamed.FileSource;
import unnamed.FileType;

/**
 * The basic attributes of an SFTP entry; the path is its file key.
 */
public final class SftpFileAttributes implements FileSource {
    public final FileTime lastModifiedTime;
    public final FileType type;
    public final long size;
    public final SftpPath fileKey;

    public SftpFileAttributes(FileTime lastModifiedTime, FileType type, long size, SftpPath fileKey) {
        this.lastModifiedTime = lastModifiedTime;
        this.type = type;
        this.size = size;
        this.fileKey = fileKey;
    }

    @Override
    public FileTime lastModifiedTime() {
        return lastModifiedTime;
    }

    @Override
    public long size() {
        return size;
    }

    @Override
    public boolean isRegularFile() {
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
