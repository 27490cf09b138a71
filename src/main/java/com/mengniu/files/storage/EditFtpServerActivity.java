/*
 * Opens the FTP edit form by supplying EditFtpServerFragment to the shared edit activity.
 */
package com.mengniu.files.storage;

/**
 * The activity of the Ftp server edit screen.
 */
public class EditFtpServerActivity extends EditServerActivity {
    @Override
    public ServerEditFragment createFragment() {
        return new EditFtpServerFragment();
    }
}
