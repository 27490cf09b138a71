// Stands in for androidsvg's CSS length of a font size keyword: a number with its unit.
package unnamed;

public final class CssSize {
    public final float value;
    public final int unit;

    public CssSize(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}
