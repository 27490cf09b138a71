package com.mengniu.files.file;

/**
 * MIME types the app treats specially.
 */
public final class MimeType {
    public static final String DIRECTORY = "inode/directory";

    public final String value;

    private MimeType() {
        this.value = null;
    }

    public MimeType(String value) {
        this.value = value;
    }
}
