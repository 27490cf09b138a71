// Stands in for androidsvg's SVG.Length: a number with its unit.
package unnamed;

public final class SvgLength {
    public final float value;
    public final int unit;

    public SvgLength(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}
