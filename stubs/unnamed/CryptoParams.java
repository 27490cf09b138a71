// Stands in for org.bouncycastle.crypto.CipherParameters under the name its callers use.
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

public interface CryptoParams extends CipherParameters {
}
