/*
 * Supplies the SFTP form and relays the key file picker's result to it.
 */
package com.mengniu.files.storage;

import android.content.Intent;

/**
 * The activity of the Sftp server edit screen.
 */
public class EditSftpServerActivity extends EditServerActivity {
    @Override
    public ServerEditFragment createFragment() {
        return new EditSftpServerFragment();
    }

    /** A chosen key file goes to the form. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker is started from the activity, so its result arrives here. The form is the
        // fragment EditServerActivity placed in android.R.id.content, and a cancelled pick or
        // missing data is ignored.
        if (requestCode == EditSftpServerFragment.REQUEST_CODE_PRIVATE_KEY && resultCode == RESULT_OK && data != null) {
            ((EditSftpServerFragment) getSupportFragmentManager().findFragmentById(android.R.id.content))
                    .loadPrivateKey(data.getData());
        }
    }
}
