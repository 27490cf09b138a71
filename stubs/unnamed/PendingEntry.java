// Stands in for Bouncy Castle's SLH-DSA NodeEntry (package-private there): a tree node on the treehash stack with its height.
package unnamed;

public final class PendingEntry {
    public final byte[] node;
    public final int height;

    public PendingEntry(byte[] node, int height) {
        this.node = node;
        this.height = height;
    }
}
