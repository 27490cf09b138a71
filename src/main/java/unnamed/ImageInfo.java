package unnamed;

/**
 * What the image viewer knows of an image before it decodes the pixels: the file's attributes, the size the
 * header gives (-1 when it could not be read) and the MIME type.
 */
public final class ImageInfo {
    public final FileSource attributes;
    public final int width;
    public final int height;
    public final String mimeType;

    public ImageInfo(FileSource attributes, int width, int height, String mimeType) {
        this.attributes = attributes;
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
    }
}
