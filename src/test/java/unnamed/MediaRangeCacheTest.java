/*
 * Checks that MediaRangeCache, wrapped around a local file's channel, copies the source into a
 * sparse cache file and then answers repeated reads from it without touching the source. The
 * source is a counting wrapper whose shared counters show whether a read reached it. The cache
 * gets one such channel directly and a supplier that opens more, and every one of them feeds the
 * same counters. After close, CacheFiles.loadDetached must return a snapshot that names the same
 * sparse file with one range covering the whole file.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.mengniu.files.provider.linux.LinuxFileSystemProvider;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import java8.nio.channels.SeekableByteChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9, media range cache: a repeated range is served from the sparse cache file, not the source. */
@RunWith(RobolectricTestRunner.class)
public class MediaRangeCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read calls across every counting channel, including those the supplier opens; any rise after
     * caching shows that a read reached the source.
     */
    private final AtomicLong sourceReads = new AtomicLong();
    private final AtomicLong sourceBytes = new AtomicLong();

    /** The local provider's channel, counting the reads that reach it. */
    private SeekableByteChannel countingSource(ContentUri path) {
        SeekableByteChannel ch = LinuxFileSystemProvider.INSTANCE.newByteChannel(path, Collections.emptySet());
        return new SeekableByteChannel() {
            public int read(ByteBuffer dst) throws IOException {
                int n = ch.read(dst);
                sourceReads.incrementAndGet();
                // End of stream returns -1, which is clamped to zero so it cannot lower the byte
                // total.
                sourceBytes.addAndGet(Math.max(n, 0));
                return n;
            }
            public int write(ByteBuffer src) throws IOException { return ch.write(src); }
            public long position() throws IOException { return ch.position(); }
            public SeekableByteChannel position(long p) throws IOException { ch.position(p); return this; }
            public long size() throws IOException { return ch.size(); }
            public SeekableByteChannel truncate(long s) throws IOException { ch.truncate(s); return this; }
            public boolean isOpen() { return ch.isOpen(); }
            public void close() throws IOException { ch.close(); }
        };
    }

    private byte[] readAt(MediaRangeCache cache, long at, int len) throws IOException {
        ByteBuffer dst = ByteBuffer.allocate(len);
        cache.position(at);
        // A single read call must fill the whole buffer; a short read fails the test instead of
        // being retried.
        assertEquals(len, cache.read(dst));
        return dst.array();
    }

    @Test
    public void repeatedRangeIsServedFromTheDiskCache() throws Exception {
        byte[] data = new byte[300_000];
        // A fixed seed keeps the 300,000 bytes the same on every run.
        new Random(11).nextBytes(data);
        File movie = new File(context.getFilesDir(), "movie.mkv");
        Files.write(movie.toPath(), data);
        ContentUri path = LinuxFileSystemProvider.INSTANCE.getPath(movie.toURI());
        String key = path.toUri().toString();
        // Names the sparse file the way the assertion after close expects: SHA-1 hex of the URI
        // key plus ".data".
        File sparse = new File(context.getCacheDir(), CacheFiles.sha1Hex(key) + ".data");
        MediaRangeCache cache = new MediaRangeCache(countingSource(path), () -> countingSource(path), sparse,
                data.length, key, path, context, null);
        try {
            cache.startPrefetch();
            // Bytes 1000 up to 5096, the 4096 bytes that the first read asks for.
            byte[] expected = Arrays.copyOfRange(data, 1000, 5096);
            assertArrayEquals(expected, readAt(cache, 1000, 4096));

            // The file is small enough to be cached whole; wait (bounded) until all of it is on disk.
            long deadline = System.currentTimeMillis() + 3000;
            // Polls every 20 ms, for up to 3 seconds, until the byte counter reaches the file
            // size.
            while (sourceBytes.get() < data.length && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            // A short extra pause lets any read still in flight finish, so the exact total below
            // stays stable.
            Thread.sleep(100);
            // Every byte of the source was read exactly once.
            assertEquals(data.length, sourceBytes.get());
            // Read-call total once the file is fully cached; the two reads below must leave it
            // unchanged.
            long reads = sourceReads.get();

            assertArrayEquals(expected, readAt(cache, 1000, 4096));
            // The last 10,000 bytes, from 290,000 up to the file size of 300,000.
            assertArrayEquals(Arrays.copyOfRange(data, 290_000, 300_000), readAt(cache, 290_000, 10_000));
            assertEquals(reads, sourceReads.get());
        } finally {
            cache.close();
        }
        // Closing keeps the cached ranges for reuse: the snapshot on disk names the sparse file.
        RangeSnapshot saved = CacheFiles.loadDetached(context, key, data.length);
        assertEquals(sparse.getAbsolutePath(), saved.file.getAbsolutePath());
        // A single entry keyed 0 with value 300,000, which covers the whole file.
        assertEquals(Collections.singletonMap(0L, (long) data.length), saved.ranges);
    }
}
