// Stands in for org.bouncycastle.crypto.paddings.BlockCipherPadding under the member names its callers use.
package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.crypto.InvalidCipherTextException;

public interface BlockPadding {
    void init(SecureRandom random);

    /**
     * Arguments reversed from Bouncy Castle's addPadding(in, inOff).
     */
    int addPadding(int offset, byte[] block);

    int padCount(byte[] block) throws InvalidCipherTextException;
}
