// Stands in for org.bouncycastle.math.ec.ECAlgorithms, handing on to bcprov.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECAlgorithms;

public abstract class PointMath {
    public static EcPoint sumOfTwoMultiplies(EcPoint p, BigInteger a, EcPoint q, BigInteger b) {
        return new EcPoint(ECAlgorithms.sumOfTwoMultiplies(p.point, a, q.point, b));
    }
}
