/*
 * Builds WebDavServer objects from the shared host form with an empty custom name, and selects
 * connection test case 4.
 */
package com.mengniu.files.storage;

/**
 * The screen that adds or edits a webdav storage.
 */
public class EditWebDavServerFragment extends HostServerEditFragment<WebDavServer> {
    @Override
    public WebDavServer newServer(String host, int port, String username, String password, String path) {
        return new WebDavServer(host, port, username, password, path, "");
    }

    @Override
    public int getConnectKind() {
        return 4;
    }
}
