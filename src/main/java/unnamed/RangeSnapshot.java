package unnamed;

import java.io.File;
import java.util.TreeMap;

/**
 * The cached ranges of a media cache file, kept for reuse: the file, its ranges (start to exclusive end),
 * the cached byte count, the source length it was taken for and when it was saved.
 */
public final class RangeSnapshot {
    public final File file;
    public final TreeMap<Long, Long> ranges;
    public final long bytes;
    public final long sourceFingerprint;
    public final long savedAt;

    public RangeSnapshot(File file, TreeMap<Long, Long> ranges, long bytes, long sourceFingerprint, long savedAt) {
        this.file = file;
        this.ranges = ranges;
        this.bytes = bytes;
        this.sourceFingerprint = sourceFingerprint;
        this.savedAt = savedAt;
    }
}
