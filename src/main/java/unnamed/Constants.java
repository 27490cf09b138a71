/*
 * Created once at class initialization and shared instead of being rebuilt at each use.
 */
package unnamed;

import java.math.BigInteger;

public abstract class Constants {
    /**
     * Shared PrimeField values for 2 and 3.
     */
    public static final PrimeField TWO = new PrimeField(BigInteger.valueOf(2));
    public static final PrimeField THREE = new PrimeField(BigInteger.valueOf(3));
}
