// Stands in for material BaseProgressIndicatorSpec: the indicator colours.
package unnamed;

public class IndicatorSpec {
    public int[] indicatorColors;

    public IndicatorSpec(int[] indicatorColors) {
        this.indicatorColors = indicatorColors;
    }
}
