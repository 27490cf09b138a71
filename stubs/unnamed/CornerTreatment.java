// Stands in for material shape.CornerTreatment: draws one corner into a shape path.
package unnamed;

public abstract class CornerTreatment {
    public abstract void getCornerPath(PathBuilder path, float cornerSize, float interpolation);
}
