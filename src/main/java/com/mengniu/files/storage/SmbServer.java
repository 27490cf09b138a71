package com.mengniu.files.storage;

import com.mengniu.files.R;
import com.mengniu.files.provider.smb.client.Authority;

/**
 * A saved smb server.
 */
public final class SmbServer extends ServerStorage {
    public final Authority authority;

    public SmbServer(String host, int port, String username, String password, String path, String customName) {
        super(host, port, username, password, path, customName);
        this.authority = new Authority(host, port != -1 ? port : Authority.DEFAULT_PORT, username, "");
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
