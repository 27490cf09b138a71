/*
 * An immutable value that loadPage reads on the IO dispatcher and hands to onLoaded together with
 * the bitmap, so the viewer knows the file and the header's size before any pixels arrive.
 */
package unnamed;

import java8.nio.file.attribute.BasicFileAttributes;

/**
 * What the image viewer knows of an image before it decodes the pixels: the file's attributes, the size the
 * header gives (-1 when it could not be read) and the MIME type.
 */
public final class ImageInfo {
    public final BasicFileAttributes attributes;
    public final int width;
    public final int height;
    public final String mimeType;

    public ImageInfo(BasicFileAttributes attributes, int width, int height, String mimeType) {
        this.attributes = attributes;
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
    }
}
