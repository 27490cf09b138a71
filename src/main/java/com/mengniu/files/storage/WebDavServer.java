package com.mengniu.files.storage;

import com.mengniu.files.R;
import com.mengniu.files.provider.webdav.client.Authentication;
import com.mengniu.files.provider.webdav.client.Authority;

/**
 * A saved webdav server.
 */
public final class WebDavServer extends ServerStorage {
    public final Authority authority;
    public final Authentication authentication;

    public WebDavServer(String host, int port, String username, String password, String path, String customName) {
        super(host, port, username, password, path, customName);
        this.authority = new Authority(host, port, username);
        this.authentication = new Authentication(username, password);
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
