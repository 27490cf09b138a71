// Stands in for material MaterialShapeDrawable.MaterialShapeDrawableState: the drawable's shape model.
package unnamed;

public class MaterialShapeDrawableState {
    public ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel(0f);
}
