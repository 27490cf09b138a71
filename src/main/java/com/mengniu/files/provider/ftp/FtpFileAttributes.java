/*
 * Passes an FTP entry's times, type and size to NetworkFileAttributes, with the FtpPath as file
 * key; the provider gives all three times the same value.
 */
package com.mengniu.files.provider.ftp;

import com.mengniu.files.provider.common.NetworkFileAttributes;

import java8.nio.file.attribute.FileTime;
import unnamed.FileType;

/**
 * The basic attributes of an FTP entry; the path is its file key.
 */
public final class FtpFileAttributes extends NetworkFileAttributes<FtpPath> {
    public FtpFileAttributes(FileTime lastModifiedTime, FileTime lastAccessTime,
            FileTime creationTime, FileType type, long size, FtpPath fileKey) {
        super(lastModifiedTime, lastAccessTime, creationTime, type, size, fileKey);
    }
}
