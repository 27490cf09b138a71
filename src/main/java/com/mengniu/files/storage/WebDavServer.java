/*
 * Describes a saved webdav server and keeps the webdav client's Authority and Authentication,
 * built from the same host, port and credentials that ServerStorage gets.
 */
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
        // Unlike in SmbServer, the port goes in as given, so a missing port stays -1 here.
        this.authority = new Authority(host, port, username);
        this.authentication = new Authentication(username, password);
    }

    /** A server read back from a parcel: its id (not kept), name, authority, credentials and path. */
    public WebDavServer(long id, String customName, Authority authority, Authentication authentication,
            String relativePath) {
        // Rebuilding through the main constructor keeps the base class, authority and
        // authentication in step; the id argument is dropped.
        this(authority.host, authority.port, authority.username, authentication.password, relativePath, customName);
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
