/*
 * Describes a saved server reached over sftp. It passes every field to ServerStorage unchanged and
 * adds only its scheme name and icon.
 */
package com.mengniu.files.storage;

import com.mengniu.files.R;

/**
 * A saved sftp server.
 */
public final class SftpServer extends ServerStorage {
    public SftpServer(String host, int port, String username, String password, String path, String customName) {
        super(host, port, username, password, path, customName);
    }

    @Override
    public String getScheme() {
        return "sftp";
    }

    @Override
    public int getIconRes() {
        return R.drawable.sftp_icon;
    }
}
