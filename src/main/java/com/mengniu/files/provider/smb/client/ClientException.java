/*
 * Wraps SMB client failures and turns them into java8.nio.file exceptions for callers that work
 * with paths. The status is read only from an SMBApiException cause; any other cause, or none,
 * gives a plain FileSystemException.
 */
package com.mengniu.files.provider.smb.client;

import com.hierynomus.mserref.NtStatus;
import com.hierynomus.mssmb2.SMBApiException;

import java8.nio.file.AccessDeniedException;
import java8.nio.file.FileSystemException;
import java8.nio.file.NoSuchFileException;

/**
 * A failure of the SMB client: a protocol status, a lost connection or a missing login.
 */
public class ClientException extends Exception {
    // The status code given when no SMB status is known.
    public static final int DEFAULT_CODE = 0;

    public ClientException(String message) {
        super(message);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }

    /**
     * The file-system exception for this failure on file (and other, for two-path operations): an SMB
     * status of a missing name or a refused access maps to its own exception type.
     */
    public FileSystemException toFileSystemException(String file, String other) {
        // With the cause-only constructor, the message is the cause's toString.
        String reason = getMessage();
        FileSystemException exception;
        Throwable cause = getCause();
        NtStatus status = cause instanceof SMBApiException ? ((SMBApiException) cause).getStatus() : null;
        // All three not-found statuses map to NoSuchFileException; a null status, meaning there is
        // no SMBApiException cause, falls to the generic branch.
        if (status == NtStatus.STATUS_OBJECT_NAME_NOT_FOUND || status == NtStatus.STATUS_OBJECT_PATH_NOT_FOUND
                || status == NtStatus.STATUS_NO_SUCH_FILE) {
            exception = new NoSuchFileException(file, other, reason);
        } else if (status == NtStatus.STATUS_ACCESS_DENIED) {
            exception = new AccessDeniedException(file, other, reason);
        } else {
            exception = new FileSystemException(file, other, reason);
        }
        // Chains this exception as the cause, so the SMB error and its status stay reachable from
        // the returned exception.
        exception.initCause(this);
        return exception;
    }
}
