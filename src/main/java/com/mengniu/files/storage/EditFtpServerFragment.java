package com.mengniu.files.storage;

/**
 * The screen that adds or edits a FTP storage.
 */
public class EditFtpServerFragment extends ServerEditFragment {
}
