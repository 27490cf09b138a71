/*
 * Signals a failed content resolver call and turns it into a file system exception whose type
 * follows the cause: FileNotFoundException gives NoSuchFileException, SecurityException gives
 * AccessDeniedException, anything else a plain FileSystemException.
 */
package com.mengniu.files.provider.content.resolver;

import java.io.FileNotFoundException;

import java8.nio.file.AccessDeniedException;
import java8.nio.file.FileSystemException;
import java8.nio.file.NoSuchFileException;

/**
 * A failed content resolver call; toFileSystemException tells a missing document and a refused
 * one apart from other failures.
 */
public class ResolverException extends Exception {
    public ResolverException(String message) {
        super(message);
    }

    public ResolverException(Throwable cause) {
        super(cause);
    }

    public FileSystemException toFileSystemException(String file, String other) {
        Throwable cause = getCause();
        // When built from a cause, the message is the cause's toString, so the reason carries the
        // cause's class name and message.
        String reason = getMessage();
        FileSystemException exception;
        if (cause instanceof FileNotFoundException) {
            exception = new NoSuchFileException(file, other, reason);
        } else if (cause instanceof SecurityException) {
            exception = new AccessDeniedException(file, other, reason);
        } else {
            exception = new FileSystemException(file, other, reason);
        }
        // This exception becomes the cause, keeping the resolver failure in the chain.
        exception.initCause(this);
        return exception;
    }
}
