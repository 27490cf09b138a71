package com.mengniu.files.storage;

/**
 * The activity of the Sftp server edit screen.
 */
public class EditSftpServerActivity extends EditServerActivity {
    @Override
    public ServerEditFragment createFragment() {
        return new EditSftpServerFragment();
    }
}
