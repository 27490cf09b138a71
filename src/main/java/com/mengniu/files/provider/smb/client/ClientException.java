package com.mengniu.files.provider.smb.client;

/**
 * A failure of the SMB client: a protocol status, a lost connection or a missing login.
 */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }
}
