/*
 * Groups one file's cached-range state into a single value. The constructor keeps the given
 * TreeMap itself, so it stays shared with whoever built it.
 */
package unnamed;

import java.io.File;
import java.util.TreeMap;

/**
 * The cached ranges of a media file at one moment: the capture file that holds their bytes, the
 * start to end map of the ranges, how many bytes they cover, the source's fingerprint (its length)
 * and when the snapshot was taken.
 */
public final class RangeSnapshot {
    public final File file;
    /**
     * Each key is a range start, and each value is that range's end.
     */
    public final TreeMap<Long, Long> ranges;
    public final long cachedBytes;
    public final long sourceFingerprint;
    public final long savedAt;

    public RangeSnapshot(File file, TreeMap<Long, Long> ranges, long cachedBytes, long sourceFingerprint, long savedAt) {
        this.file = file;
        this.ranges = ranges;
        this.cachedBytes = cachedBytes;
        this.sourceFingerprint = sourceFingerprint;
        this.savedAt = savedAt;
    }
}
