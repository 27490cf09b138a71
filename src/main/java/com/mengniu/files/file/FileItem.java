package com.mengniu.files.file;

import unnamed.ContentUri;

/**
 * A file of a listing: its path and MIME type. Two items are the same file when their paths are
 * equal, so a selection outlives the list's reloads.
 */
public final class FileItem {
    public final ContentUri path;
    public final String mimeType;

    public FileItem(ContentUri path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FileItem && path.equals(((FileItem) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
