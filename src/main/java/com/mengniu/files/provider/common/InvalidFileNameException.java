/*
 * Passes the file, the other file and the reason straight to FileSystemException, which builds the
 * message from them.
 */
package com.mengniu.files.provider.common;

import java8.nio.file.FileSystemException;

/**
 * A file name that the file system refuses (FTP reply 553).
 */
public class InvalidFileNameException extends FileSystemException {
    public InvalidFileNameException(String file, String other, String reason) {
        super(file, other, reason);
    }
}
