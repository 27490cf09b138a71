/*
 * Builds FtpServer objects from the shared host form and selects connection test case 0.
 */
package com.mengniu.files.storage;

/**
 * The screen that adds or edits a ftp storage.
 */
public class EditFtpServerFragment extends HostServerEditFragment<FtpServer> {
    @Override
    public FtpServer newServer(String host, int port, String username, String password, String path) {
        // An empty custom name makes the storage's name fall back to user@host.
        return new FtpServer(host, port, username, password, path, "");
    }

    @Override
    public int getConnectKind() {
        return 0;
    }
}
