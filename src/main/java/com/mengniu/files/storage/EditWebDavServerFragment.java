package com.mengniu.files.storage;

/**
 * The screen that adds or edits a WebDAV storage.
 */
public class EditWebDavServerFragment extends ServerEditFragment {
}
