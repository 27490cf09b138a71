package com.mengniu.files.provider.ftp;

import java.nio.file.attribute.FileTime;

import unnamed.DateConverter;
import unnamed.FileSource;
import unnamed.FileType;

/**
 * The basic attributes of an FTP entry; the path is its file key.
 */
public final class FtpFileAttributes implements FileSource {
    public final DateConverter lastModifiedTime;
    public final DateConverter lastAccessTime;
    public final DateConverter creationTime;
    public final FileType type;
    public final long size;
    public final FtpPath fileKey;

    public FtpFileAttributes(DateConverter lastModifiedTime, DateConverter lastAccessTime,
            DateConverter creationTime, FileType type, long size, FtpPath fileKey) {
        this.lastModifiedTime = lastModifiedTime;
        this.lastAccessTime = lastAccessTime;
        this.creationTime = creationTime;
        this.type = type;
        this.size = size;
        this.fileKey = fileKey;
    }

    @Override
    public FileTime lastModifiedTime() {
        return FileTime.from(lastModifiedTime.toInstant());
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
