/*
 * Holds one map from algorithm to checksum text; the constructor stores the given map without
 * copying it.
 */
package unnamed;

import java.util.Map;

/**
 * The checksums of a file by algorithm, in ChecksumEntry order.
 */
public final class ChecksumTable {
    public final Map<ChecksumEntry, String> hashes;

    public ChecksumTable(Map<ChecksumEntry, String> hashes) {
        this.hashes = hashes;
    }
}
