// Stands in for Bouncy Castle's DHKeyGeneratorHelper (package-private there): picks a DH private value.
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.math.ec.WNafUtil;
import org.bouncycastle.util.BigIntegers;

public abstract class DhKeys {
    public static final BigInteger BASE = BigInteger.ONE;
    private static final BigInteger TWO = BigInteger.valueOf(2);

    /**
     * With a private value length l: a random l-bit value with its top bit set. Otherwise a value in
     * [2^(m-1) or 2, q-2] (p-2 when q is unknown). Values of low NAF weight are drawn again.
     */
    public static BigInteger generatePrivateValue(DHParameters params, SecureRandom random) {
        int limit = params.getL();
        if (limit != 0) {
            int minWeight = limit >>> 2;
            while (true) {
                BigInteger x = BigIntegers.createRandomBigInteger(limit, random).setBit(limit - 1);
                if (WNafUtil.getNafWeight(x) >= minWeight) {
                    return x;
                }
            }
        }
        BigInteger min = TWO;
        int m = params.getM();
        if (m != 0) {
            min = BASE.shiftLeft(m - 1);
        }
        BigInteger q = params.getQ();
        if (q == null) {
            q = params.getP();
        }
        BigInteger max = q.subtract(TWO);
        int minWeight = max.bitLength() >>> 2;
        while (true) {
            BigInteger x = BigIntegers.createRandomInRange(min, max, random);
            if (WNafUtil.getNafWeight(x) >= minWeight) {
                return x;
            }
        }
    }
}
