package com.mengniu.files.file;

/**
 * MIME types the app treats specially.
 */
public final class MimeType {
    public static final String DIRECTORY = "inode/directory";

    private MimeType() {
    }
}
