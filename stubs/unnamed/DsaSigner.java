// Stands in for org.bouncycastle.crypto.DSAExt (a DSA-style signer with its group order) under the names its callers use.
package unnamed;

import java.math.BigInteger;

public interface DsaSigner {
    void init(boolean forSigning, CryptoParams param);

    BigInteger[] generateSignature(byte[] message);

    boolean verifySignature(BigInteger r, BigInteger s, byte[] message);

    BigInteger getOrder();
}
