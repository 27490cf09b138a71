/*
 * Passes an SFTP entry's times, type and size to NetworkFileAttributes and uses the entry's
 * SftpPath as its file key; the provider gives the modification time for all three times.
 */
package com.mengniu.files.provider.sftp;

import com.mengniu.files.provider.common.NetworkFileAttributes;

import java8.nio.file.attribute.FileTime;
import unnamed.FileType;

/**
 * The basic attributes of an SFTP entry; the path is its file key.
 */
public final class SftpFileAttributes extends NetworkFileAttributes<SftpPath> {
    public SftpFileAttributes(FileTime lastModifiedTime, FileTime lastAccessTime,
            FileTime creationTime, FileType type, long size, SftpPath fileKey) {
        super(lastModifiedTime, lastAccessTime, creationTime, type, size, fileKey);
    }
}
