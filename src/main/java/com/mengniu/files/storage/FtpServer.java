/*
 * An FTP storage whose scheme "ftp" feeds its URI, its path and the "type" field of its JSON.
 */
package com.mengniu.files.storage;

import com.mengniu.files.R;

/**
 * A saved ftp server.
 */
public final class FtpServer extends ServerStorage {
    public FtpServer(String host, int port, String username, String password, String path, String customName) {
        super(host, port, username, password, path, customName);
    }

    @Override
    public String getScheme() {
        return "ftp";
    }

    @Override
    public int getIconRes() {
        return R.drawable.ftp_icon;
    }
}
