package com.mengniu.files.storage;

import com.mengniu.files.R;

/**
 * A saved webdav server.
 */
public final class WebDavServer extends ServerStorage {
    public WebDavServer(String host, int port, String username, String password, String path, String customName) {
        super(host, port, username, password, path, customName);
    }

    @Override
    public String getScheme() {
        return "webdav";
    }

    @Override
    public int getIconRes() {
        return R.drawable.webdav_icon;
    }
}
