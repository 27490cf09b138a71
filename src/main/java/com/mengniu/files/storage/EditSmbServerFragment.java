package com.mengniu.files.storage;

/**
 * The screen that adds or edits a SMB storage.
 */
public class EditSmbServerFragment extends ServerEditFragment {
}
