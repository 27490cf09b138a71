// Stands in for material Chip, as its outline provider reads its chip drawable.
package unnamed;

public class ShapeHolder {
    public ChipDrawable shape;
}
