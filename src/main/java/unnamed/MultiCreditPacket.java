/*
 * Base for SMB2 requests given a payload ceiling at construction. getMaxPayloadSize reports that
 * ceiling, and computeCapacity lowers it to the space the assigned credits cover.
 */
package unnamed;

import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.mssmb2.SMB2MessageCommandCode;

public abstract class MultiCreditPacket extends WritePacketBase {
    /**
     * The upper bound for the payload; Math.min keeps computeCapacity from ever exceeding it.
     */
    public final int maxSize;

    public MultiCreditPacket(int structureSize, SMB2Dialect dialect, SMB2MessageCommandCode command, long sessionId, long treeId, int maxSize) {
        super(structureSize, dialect, command, sessionId, treeId);
        this.maxSize = maxSize;
    }

    @Override
    public final int getMaxPayloadSize() {
        return this.maxSize;
    }

    // Capacity is counted in 64 KiB units, capped at maxSize.
    public final int computeCapacity() {
        // For example, chunkCount 3 gives 196608. From 32768 on, the int product wraps negative.
        int i1 = getCreditsAssigned() * 65536;
        return Math.min(this.maxSize, i1);
    }
}
