// Stands in for coil's ImageSource: the fetched bytes.
package unnamed;

public final class ImageSourceData {
    private final ByteSource source;

    public ImageSourceData(ByteSource source) {
        this.source = source;
    }

    public ByteSource source() {
        return source;
    }
}
