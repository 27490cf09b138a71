/*
 * Records which call failed and its errno, and converts that into the java8.nio.file exception for
 * a file: ENOENT becomes NoSuchFileException, EACCES or EPERM becomes AccessDeniedException, and
 * anything else a plain FileSystemException.
 */
package com.mengniu.files.provider.linux.syscall;

import android.system.OsConstants;

import java8.nio.file.AccessDeniedException;
import java8.nio.file.FileSystemException;
import java8.nio.file.NoSuchFileException;

/**
 * A failed system call: its name and errno.
 */
public final class SyscallException extends Exception {
    public final String functionName;
    public final int errno;

    public SyscallException(String functionName, int errno, Throwable cause) {
        // The message is the call name, a colon and the errno number, and it becomes the reason
        // text of the converted exception.
        super(functionName + ": errno " + errno, cause);
        this.functionName = functionName;
        this.errno = errno;
    }

    public FileSystemException toFileSystemException(String file) {
        return toFileSystemException(file, null);
    }

    public FileSystemException toFileSystemException(String file, String other) {
        FileSystemException exception;
        if (errno == OsConstants.ENOENT) {
            exception = new NoSuchFileException(file, other, getMessage());
        } else if (errno == OsConstants.EACCES || errno == OsConstants.EPERM) {
            exception = new AccessDeniedException(file, other, getMessage());
        } else {
            exception = new FileSystemException(file, other, getMessage());
        }
        // Keeps this exception as the cause, so the call name and errno stay reachable after
        // conversion.
        exception.initCause(this);
        return exception;
    }
}
