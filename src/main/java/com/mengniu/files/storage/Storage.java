/*
 * Defines what every saved storage shows and how it is written to JSON, and rebuilds a saved
 * server from that JSON by its "type" field. Only "type" and "host" are required. Every other
 * field falls back to a default, and the id is set only when present.
 */
package com.mengniu.files.storage;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ContentUri;

/**
 * A storage the user saved: its icon, name, description and root path, kept as JSON.
 */
public abstract class Storage {
    public abstract int getIconRes();

    public abstract String getName(Context context);

    public abstract String getDescription();

    public abstract ContentUri getPath();

    public abstract JSONObject toJson() throws JSONException;

    /** The storage written by toJson, or null for an unknown kind. */
    public static Storage fromJson(JSONObject json) throws JSONException {
        String type = json.getString("type");
        String host = json.getString("host");
        // A missing port reads as -1, and each server kind handles that in its own way; for
        // example, SmbServer swaps in its default port.
        int port = json.optInt("port", -1);
        String username = json.optString("username", "");
        String password = json.optString("password", "");
        String path = json.optString("path", "");
        String customName = json.optString("name", "");
        ServerStorage server;
        switch (type) {
            case "smb":
                server = new SmbServer(host, port, username, password, path, customName);
                break;
            case "ftp":
                server = new FtpServer(host, port, username, password, path, customName);
                break;
            case "sftp":
                server = new SftpServer(host, port, username, password, path, customName);
                break;
            case "webdav":
                server = new WebDavServer(host, port, username, password, path, customName);
                break;
            default:
                // An unknown type yields null rather than an exception, so callers get null for
                // kinds they cannot rebuild.
                return null;
        }
        // Without an id, the server keeps whatever id its constructor gave it.
        if (json.has("id")) {
            server.id = json.getLong("id");
        }
        return server;
    }
}
