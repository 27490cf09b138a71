// Stands in for org.bouncycastle.math.ec.ECConstants.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECConstants;

public abstract class EcConstants {
    public static final BigInteger ZERO = ECConstants.ZERO;
    public static final BigInteger ONE = ECConstants.ONE;
}
