// Stands in for org.bouncycastle.crypto.CipherParameters as the buffered block cipher names it.
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

public interface CipherSetup extends CipherParameters {
}
