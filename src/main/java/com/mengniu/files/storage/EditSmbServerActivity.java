/*
 * Opens the SMB edit form by supplying EditSmbServerFragment to the shared edit activity.
 */
package com.mengniu.files.storage;

/**
 * The activity of the Smb server edit screen.
 */
public class EditSmbServerActivity extends EditServerActivity {
    @Override
    public ServerEditFragment createFragment() {
        return new EditSmbServerFragment();
    }
}
