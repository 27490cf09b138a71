/*
 * Opens the WebDAV edit form by supplying EditWebDavServerFragment to the shared edit activity.
 */
package com.mengniu.files.storage;

/**
 * The activity of the WebDav server edit screen.
 */
public class EditWebDavServerActivity extends EditServerActivity {
    @Override
    public ServerEditFragment createFragment() {
        return new EditWebDavServerFragment();
    }
}
