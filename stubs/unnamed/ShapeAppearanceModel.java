// Stands in for material ShapeAppearanceModel: here the one corner size of all four corners.
package unnamed;

public class ShapeAppearanceModel {
    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }

    public ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
        builder.setAllCornerSizes(cornerSize);
        return builder;
    }
}
