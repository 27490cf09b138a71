/*
 * Saves a media range cache snapshot on disk under a source key and loads it back under
 * Robolectric. A load succeeds only for the same key and source length. A snapshot older than a
 * day is removed together with its capture file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9, CacheFiles part: the media range cache's snapshots on disk. */
@RunWith(RobolectricTestRunner.class)
public class CacheFilesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a 64-byte capture file in the cache dir with the cached ranges [0,16) and [32,48),
     * keyed start to end. That is 16 + 16 = 32 cached bytes, for a source of length 1000 saved at
     * the given time.
     */
    private RangeSnapshot snapshot(long savedAt) throws Exception {
        File capture = File.createTempFile("capture", ".bin", context.getCacheDir());
        Files.write(capture.toPath(), new byte[64]);
        TreeMap<Long, Long> ranges = new TreeMap<>();
        ranges.put(0L, 16L);
        ranges.put(32L, 48L);
        return new RangeSnapshot(capture, ranges, 32L, 1000L, savedAt);
    }

    @Test
    public void savedSnapshotLoadsBackForTheSameSource() throws Exception {
        RangeSnapshot saved = snapshot(System.currentTimeMillis());
        CacheFiles.saveDetached(context, "smb://host/share/movie.mkv", saved);

        RangeSnapshot loaded = CacheFiles.loadDetached(context, "smb://host/share/movie.mkv", 1000L);
        assertEquals(saved.ranges, loaded.ranges);
        assertEquals(32L, loaded.cachedBytes);
        // The loaded snapshot points at the same capture file; it is not given a copy.
        assertEquals(saved.file.getAbsolutePath(), loaded.file.getAbsolutePath());
        // Another source length (a changed file) is not served from the cache.
        assertNull(CacheFiles.loadDetached(context, "smb://host/share/movie.mkv", 999L));
        assertNull(CacheFiles.loadDetached(context, "smb://host/share/other.mkv", 1000L));
    }

    @Test
    public void snapshotOlderThanADayIsDeleted() throws Exception {
        // 86,400,001 ms is one day plus one millisecond, just past the age limit.
        RangeSnapshot saved = snapshot(System.currentTimeMillis() - 86_400_001L);
        CacheFiles.saveDetached(context, "old", saved);

        assertNull(CacheFiles.loadDetached(context, "old", 1000L));
        // An expired load deletes both the snapshot's own file and the capture data it names.
        assertFalse(CacheFiles.cacheFile(context, "old").exists());
        assertFalse(saved.file.exists());
    }
}
