// Stands in for coil-svg's SvgDecoder: the decoder chosen for an SVG source.
package unnamed;

public final class SvgImageDecoder implements Decoder {
    public final ImageSourceData source;
    public final DataContext options;
    public final int kind;

    public SvgImageDecoder(ImageSourceData source, DataContext options, int kind) {
        this.source = source;
        this.options = options;
        this.kind = kind;
    }
}
