// Stands in for org.bouncycastle.math.ec.FixedPointCombMultiplier, handing on to bcprov.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.FixedPointCombMultiplier;

public final class PointMultiplier {
    public final int kind;

    public PointMultiplier(int kind) {
        this.kind = kind;
    }

    public EcPoint multiply(EcPoint point, BigInteger k) {
        // This stub ignores the kind given to its constructor, and each call hands on to a new
        // FixedPointCombMultiplier.
        return new EcPoint(new FixedPointCombMultiplier().multiply(point.point, k));
    }
}
