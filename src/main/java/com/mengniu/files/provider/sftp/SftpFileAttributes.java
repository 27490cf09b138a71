package com.mengniu.files.provider.sftp;

import com.mengniu.files.provider.common.NetworkFileAttributes;

import unnamed.DateConverter;
import unnamed.FileType;

/**
 * The basic attributes of an SFTP entry; the path is its file key.
 */
public final class SftpFileAttributes extends NetworkFileAttributes<SftpPath> {
    public SftpFileAttributes(DateConverter lastModifiedTime, DateConverter lastAccessTime,
            DateConverter creationTime, FileType type, long size, SftpPath fileKey) {
        super(lastModifiedTime, lastAccessTime, creationTime, type, size, fileKey);
    }
}
