/*
 * Builds SmbServer objects from the shared host form, selects connection test case 3, and replaces
 * the base button handler with ServerEditClickListener.
 */
package com.mengniu.files.storage;

import android.view.View;

import unnamed.ServerEditClickListener;

/**
 * The screen that adds or edits a SMB storage; its buttons are handled by ServerEditClickListener.
 */
public class EditSmbServerFragment extends HostServerEditFragment<SmbServer> {
    @Override
    public SmbServer newServer(String host, int port, String username, String password, String path) {
        return new SmbServer(host, port, username, password, path, "");
    }

    @Override
    public int getConnectKind() {
        return 3;
    }

    @Override
    public View.OnClickListener createClickListener(int action) {
        // Receives the same action numbers as the base handler: 0, 1 and 2.
        return new ServerEditClickListener(this, action);
    }
}
