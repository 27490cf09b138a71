// Stands in for material ShapeAppearanceModel.Builder.
package unnamed;

public class ShapeAppearanceBuilder {
    /**
     * One size stands for all four corners; material's builder keeps each corner's size apart.
     */
    public float cornerSize;

    public ShapeAppearanceBuilder setAllCornerSizes(float cornerSize) {
        this.cornerSize = cornerSize;
        return this;
    }

    public ShapeAppearanceModel build() {
        return new ShapeAppearanceModel(cornerSize);
    }
}
