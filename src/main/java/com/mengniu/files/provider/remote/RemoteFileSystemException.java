/*
 * Unchecked, so it passes through methods that declare no checked exceptions; it carries either a
 * message or a cause.
 */
package com.mengniu.files.provider.remote;

/**
 * The remote (root) file system can't be reached: no root shell, or the service isn't available.
 */
public class RemoteFileSystemException extends RuntimeException {
    public RemoteFileSystemException(String message) {
        super(message);
    }

    public RemoteFileSystemException(Throwable cause) {
        super(cause);
    }
}
