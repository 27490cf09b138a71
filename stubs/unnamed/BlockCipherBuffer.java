// Stands in for org.bouncycastle.crypto.BufferedBlockCipher as a base with the protected state its subclass uses.
package unnamed;

import org.bouncycastle.crypto.InvalidCipherTextException;

public abstract class BlockCipherBuffer {
    public byte[] buf;
    public int bufOff;
    public boolean forEncryption;
    public BlockEngine cipher;

    public abstract void init(boolean forEncryption, CipherSetup parameters);

    public abstract int getOutputSize(int len);

    public abstract int getUpdateOutputSize(int len);

    public abstract int processByte(byte in, byte[] out, int outOff);

    public abstract int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff);

    public abstract int doFinal(byte[] out, int outOff) throws InvalidCipherTextException;

    public void reset() {
        // Only the buffer is cleared, whereas BufferedBlockCipher.reset also resets the underlying
        // cipher.
        java.util.Arrays.fill(buf, (byte) 0);
        bufOff = 0;
    }
}
