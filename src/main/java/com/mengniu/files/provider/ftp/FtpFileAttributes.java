package com.mengniu.files.provider.ftp;

import com.mengniu.files.provider.common.NetworkFileAttributes;

import unnamed.DateConverter;
import unnamed.FileType;

/**
 * The basic attributes of an FTP entry; the path is its file key.
 */
public final class FtpFileAttributes extends NetworkFileAttributes<FtpPath> {
    public FtpFileAttributes(DateConverter lastModifiedTime, DateConverter lastAccessTime,
            DateConverter creationTime, FileType type, long size, FtpPath fileKey) {
        super(lastModifiedTime, lastAccessTime, creationTime, type, size, fileKey);
    }
}
