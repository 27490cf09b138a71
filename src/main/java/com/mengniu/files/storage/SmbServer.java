package com.mengniu.files.storage;

import com.mengniu.files.R;

/**
 * A saved smb server.
 */
public final class SmbServer extends ServerStorage {
    public SmbServer(String host, int port, String username, String password, String path, String customName) {
        super(host, port, username, password, path, customName);
    }

    @Override
    public String getScheme() {
        return "smb";
    }

    @Override
    public int getIconRes() {
        return R.drawable.smb_icon;
    }
}
