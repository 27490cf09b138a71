/*
 * Holds the raw bytes; the constructor stores the array itself, not a copy.
 */
package unnamed;

/**
 * A file's bytes as the text editor read them, before they are decoded.
 */
public final class LoadedContent {
    public final byte[] data;

    public LoadedContent(byte[] data) {
        this.data = data;
    }
}
