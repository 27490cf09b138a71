// Stands in for material MaterialShapeDrawable as its stroke-inset corner adjustment reads it: the stroke inset.
package unnamed;

public interface OffsetSource {
    float getOffset();
}
