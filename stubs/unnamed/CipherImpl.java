// Stands in for sshj's StreamCipher (the merged cipher class, stream kind): a JCA stream cipher keyed with the block size.
package unnamed;

import com.hierynomus.sshj.transport.cipher.StreamCipher;

public final class CipherImpl extends StreamCipher {
    /**
     * Ignores ivSize and kind.
     */
    public CipherImpl(int ivSize, int blockSize, int kind, String algorithm, String transformation) {
        super(blockSize, algorithm, transformation);
    }
}
