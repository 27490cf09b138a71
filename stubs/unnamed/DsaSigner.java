// Stands in for org.bouncycastle.crypto.DSAExt (a DSA-style signer with its group order) under the names its callers use.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;

public interface DsaSigner {
    void init(boolean forSigning, CipherParameters param);

    BigInteger[] generateSignature(byte[] message);

    boolean verifySignature(BigInteger r, BigInteger s, byte[] message);

    BigInteger getOrder();
}
