package com.mengniu.files.file;

import unnamed.ContentUri;

/**
 * A file of a listing: its path and MIME type.
 */
public final class FileItem {
    public final ContentUri path;
    public final String mimeType;

    public FileItem(ContentUri path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }
}
