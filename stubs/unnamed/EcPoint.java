// Stands in for org.bouncycastle.math.ec.ECPoint with the affine x its callers read as a field; bcprov does the maths.
package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

public final class EcPoint {
    public final ECPoint point;
    public final ECFieldElement affineX;

    public EcPoint(ECPoint point) {
        this.point = point;
        // bcprov's getAffineXCoord throws on unnormalized points; this takes x unchecked.
        this.affineX = point.getXCoord();
    }

    public void checkNormalized() {
        if (!point.isNormalized()) {
            throw new IllegalStateException("point not in normal form");
        }
    }

    public EcPoint normalize() {
        return new EcPoint(point.normalize());
    }

    public boolean isInfinity() {
        return point.isInfinity();
    }
}
