// Stands in for Bouncy Castle's SLH-DSA ADRS (package-private there): the 32-byte hash address of a FORS node.
package unnamed;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

public final class BlockCursor {
    static final int OFFSET_TYPE = 16;
    static final int OFFSET_KP_ADDR = 20;
    static final int OFFSET_TREE_HGT = 24;
    static final int OFFSET_TREE_INDEX = 28;

    public final byte[] bytes = new byte[32];

    public BlockCursor() {
    }

    public BlockCursor(BlockCursor other) {
        System.arraycopy(other.bytes, 0, bytes, 0, bytes.length);
    }

    /** Sets the address type and clears the words after it. */
    public void setType(int type) {
        Pack.intToBigEndian(type, bytes, OFFSET_TYPE);
        Arrays.fill(bytes, OFFSET_TYPE + 4, bytes.length, (byte) 0);
    }

    public void setKeyPairAddress(int keyPairAddress) {
        Pack.intToBigEndian(keyPairAddress, bytes, OFFSET_KP_ADDR);
    }

    public int getKeyPairAddress() {
        return Pack.bigEndianToInt(bytes, OFFSET_KP_ADDR);
    }

    public void setTreeHeight(int height) {
        Pack.intToBigEndian(height, bytes, OFFSET_TREE_HGT);
    }

    public void setTreeIndex(int index) {
        Pack.intToBigEndian(index, bytes, OFFSET_TREE_INDEX);
    }
}
