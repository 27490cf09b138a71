// Stands in for org.bouncycastle.crypto.BlockCipher in the argument order its callers use; hands on to a bcprov block cipher.
package unnamed;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;

public class BlockEngine {
    public final BlockCipher cipher;

    public BlockEngine(BlockCipher cipher) {
        this.cipher = cipher;
    }

    public int getBlockSize() {
        return cipher.getBlockSize();
    }

    public void init(boolean forEncryption, CipherParameters parameters) {
        cipher.init(forEncryption, parameters);
    }

    public int processBlock(int inOff, int outOff, byte[] in, byte[] out) {
        return cipher.processBlock(in, inOff, out, outOff);
    }
}
