package unnamed;

import java.math.BigInteger;

public abstract class Constants {
    /**
     * Shared BigNumber values for 2 and 3.
     */
    public static final BigNumber TWO = new BigNumber(BigInteger.valueOf(2));
    public static final BigNumber THREE = new BigNumber(BigInteger.valueOf(3));
}
