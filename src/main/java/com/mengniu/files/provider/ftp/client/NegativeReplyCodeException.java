/*
 * Carries an FTP server's negative reply code with its message, so callers can tell failures apart
 * by getReplyCode.
 */
package com.mengniu.files.provider.ftp.client;

import java.io.IOException;

/**
 * A negative reply of an FTP server, with its reply code.
 */
public class NegativeReplyCodeException extends IOException {
    private final int replyCode;

    public NegativeReplyCodeException(int replyCode, String message) {
        super(message);
        this.replyCode = replyCode;
    }

    public final int getReplyCode() {
        return replyCode;
    }
}
