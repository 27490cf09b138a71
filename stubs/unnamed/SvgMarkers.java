// Stands in for coil-svg's markers of an SVG document.
package unnamed;

public abstract class SvgMarkers {
    public static final ByteSequence LEFT_ANGLE_BRACKET = ByteSequence.encodeUtf8("<");
    public static final ByteSequence SVG_TAG = ByteSequence.encodeUtf8("<svg");
}
