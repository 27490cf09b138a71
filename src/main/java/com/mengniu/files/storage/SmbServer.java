/*
 * Describes a saved smb server and builds the smb client Authority it connects with, either from
 * the saved fields or from an authority read back from a parcel.
 */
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
        // A port of -1, which Storage.fromJson gives for a missing port, becomes
        // Authority.DEFAULT_PORT. The password is kept only in the base class.
        this.authority = new Authority(host, port != -1 ? port : Authority.DEFAULT_PORT, username, "");
    }

    /** A server read back from a parcel: its id (not kept), name, authority, password and path. */
    public SmbServer(long id, String customName, Authority authority, String password, String relativePath) {
        super(authority.host, authority.port, authority.username, password, relativePath, customName);
        this.authority = authority;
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
