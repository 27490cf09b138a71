// Stands in for coil's Dimension.Pixels: a size in pixels.
package unnamed;

public final class FixedSize implements Dimension {
    public final int px;

    public FixedSize(int px) {
        this.px = px;
    }
}
