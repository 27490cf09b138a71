/*
 * Drives an SMB storage end to end against one Samba server started for the whole class. Each test
 * writes files straight into the share's local folder and registers the server as the only saved
 * storage through savedShare. It then reaches the files through FileIo paths, the media range
 * cache or the file list screen under Robolectric. The media tests count or compare the bytes that
 * come back, to show that repeated reads are served from cached ranges. The ProxyBridge shadow
 * replaces the platform's proxy file descriptor so that a player URI can be read end to end.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;

import com.mengniu.files.file.FileItem;
import com.mengniu.files.file.MediaProxyKeepAliveService;
import com.mengniu.files.filelist.FileListActivity;
import com.mengniu.files.filelist.FileListFragment;

import com.mengniu.files.provider.smb.SmbPath;
import com.mengniu.files.provider.smb.client.Authority;
import com.mengniu.files.storage.SmbServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import java8.nio.channels.SeekableByteChannel;
import java8.nio.file.DirectoryStream;
import java8.nio.file.NoSuchFileException;
import java8.nio.file.OpenOption;
import java8.nio.file.StandardOpenOption;
import java8.nio.file.attribute.BasicFileAttributeView;
import java8.nio.file.attribute.FileTime;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageManager;
import org.robolectric.shadows.ShadowSystemClock;

/** An SMB storage browsed and streamed through the app's path API, against a real Samba. */
@RunWith(RobolectricTestRunner.class)
public class SmbFileSystemTest {
    /**
     * Shared by every test, so files one test leaves in the share are still there for the next.
     */
    private static SambaServer samba;

    @BeforeClass
    public static void startSamba() throws Exception {
        samba = new SambaServer();
    }

    @AfterClass
    public static void stopSamba() throws Exception {
        samba.close();
    }

    /** The share's root as the home screen opens the saved storage. */
    private static ContentUri savedShare() throws Exception {
        SmbServer server = new SmbServer("127.0.0.1", samba.port, samba.user, SambaServer.PASSWORD, "share", null);
        // Replaces the whole registry, so only this server is saved when the path is resolved.
        StorageRegistry.setStorages(Collections.singletonList(server));
        return server.getPath();
    }

    private static List<String> list(ContentUri dir) throws IOException {
        List<String> names = new ArrayList<>();
        try (DirectoryStream entries = FileIo.newDirectoryStream(dir)) {
            for (ContentUri entry : entries) {
                names.add(entry.getFileName().toString());
            }
        }
        // Sorted so that comparisons don't depend on the order in which the server returns
        // entries.
        Collections.sort(names);
        return names;
    }

    @Test
    public void browseReadWriteRenameDeleteAndReconnect() throws Exception {
        File docs = new File(samba.share, "docs");
        docs.mkdirs();
        Files.write(new File(docs, "a.txt").toPath(), "hello smb".getBytes(StandardCharsets.UTF_8));
        ContentUri share = savedShare();
        // The folder as the file list gets it from its intent.
        Intent intent = new Intent();
        IntentHelper.putPath(intent, share.resolve("docs"));
        ContentUri dir = IntentHelper.getPath(intent);

        assertEquals(Arrays.asList("a.txt"), list(dir));
        assertTrue(FileIo.readBasicAttributes(dir).isDirectory());
        ContentUri a = dir.resolve("a.txt");
        // hello smb is 9 bytes in UTF-8.
        assertEquals(9, FileIo.readBasicAttributes(a).size());

        // The server drops the connection in the middle of a read: the stream reopens the file once and goes on.
        try (InputStream in = FileIo.newInputStream(a)) {
            byte[] head = new byte[6];
            assertEquals(6, in.read(head));
            // breakConnections reports one connection dropped after the first 6 bytes, hello and a
            // space, have arrived; the rest, smb, must come from the reopened file at offset 6.
            assertEquals(1, samba.breakConnections());
            assertEquals("hello smb", new String(head, StandardCharsets.UTF_8)
                    + new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        ContentUri b = dir.resolve("b.txt");
        try (OutputStream out = FileIo.newOutputStream(b)) {
            out.write("written".getBytes(StandardCharsets.UTF_8));
        }
        // The write is checked on the server's disk after the try block has closed the stream.
        assertEquals("written", new String(Files.readAllBytes(new File(docs, "b.txt").toPath()), StandardCharsets.UTF_8));
        BasicFileAttributeView times = (BasicFileAttributeView) FileIo.getAttributeView(b, BasicFileAttributeView.class);
        // Only the modified time is given; by the BasicFileAttributeView contract, null access and
        // creation times are left unchanged.
        times.set(new FileTime(1_500_000_000_000L, TimeUnit.MILLISECONDS, null), null, null);
        // The local file's time is also in milliseconds, so the value set must come back exactly.
        assertEquals(1_500_000_000_000L, new File(docs, "b.txt").lastModified());

        ContentUri c = dir.resolve("c.txt");
        FileIo.move(b, c);
        // move leaves b.txt gone and c.txt in its place.
        assertEquals(Arrays.asList("a.txt", "c.txt"), list(dir));
        FileIo.delete(c);
        assertFalse(new File(docs, "c.txt").exists());
        Authority authority = ((SmbPath) c).fileSystem.authority;
        // The session cached for this server is taken before the failing call so it can be
        // compared afterwards.
        SmbSession session = SmbSessions.getCachedSession(authority);
        assertThrows(NoSuchFileException.class, () -> FileIo.readBasicAttributes(c));
        // A missing file is the server's answer on a working session, which stays.
        assertSame(session, SmbSessions.getCachedSession(authority));
        // Idle past its limit, the session is closed as it leaves the cache.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(46));
        // The clock moved on Robolectric's virtual time, so the eviction shows on this lookup
        // without waiting in real time.
        assertNull(SmbSessions.getCachedSession(authority));
        // The evicted session's transport is disconnected, not just dropped from the cache.
        assertFalse(session.connection.transport.isConnected());
    }

    @Test
    public void mediaReadTwiceThroughTheRangeCacheReadsTheServerOnce() throws Exception {
        // 300,000 bytes from a fixed seed, so the content is the same on every run.
        byte[] data = new byte[300_000];
        new Random(7).nextBytes(data);
        Files.write(new File(samba.share, "movie.mkv").toPath(), data);
        ContentUri movie = savedShare().resolve("movie.mkv");
        Set<OpenOption> read = Collections.singleton(StandardOpenOption.READ);
        AtomicLong serverBytes = new AtomicLong();
        // Every channel the cache asks for is a fresh SMB channel, wrapped in
        // ReconnectingSmbChannel with the same path and options, and its bytes are added to
        // serverBytes.
        ValueSupplier remote = () -> new ReconnectingSmbChannel(movie, read,
                counting(FileIo.newByteChannel(movie, read), serverBytes));
        Context context = RuntimeEnvironment.getApplication();
        String key = movie.toUri().toString();
        // The sparse backing file in the app's cache directory is named by the SHA-1 hex of the
        // URI string.
        File sparse = new File(context.getCacheDir(), CacheFiles.sha1Hex(key) + ".data");
        // The first channel comes from the same supplier, so its bytes are counted as well; the
        // file's length is passed as the size.
        MediaRangeCache cache = new MediaRangeCache((SeekableByteChannel) remote.get(), remote, sparse, data.length, key, movie,
                context, null);
        try {
            // The prefetch runs while readAll below also pulls ranges, so the two may fetch at the
            // same time.
            cache.startPrefetch();
            assertArrayEquals(data, readAll(cache, data.length));
            // Waits up to 5 seconds for the counted total to reach the file length.
            long deadline = System.currentTimeMillis() + 5000;
            while (serverBytes.get() < data.length && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            // A further 100 ms lets any read still in flight land, so a byte fetched twice would
            // show in the count.
            Thread.sleep(100);
            // Exactly the file's length: no range went to the server twice between the reader and
            // the prefetch.
            assertEquals(data.length, serverBytes.get());
            assertArrayEquals(data, readAll(cache, data.length));
            // The second full read adds nothing, so it was served from the sparse file.
            assertEquals(data.length, serverBytes.get());
        } finally {
            cache.close();
        }
    }

    /** Robolectric has no FUSE bridge: the descriptor is filled through the callback when opened, released on close. */
    @Implements(StorageManager.class)
    public static class ProxyBridge extends ShadowStorageManager {
        @Implementation
        protected ParcelFileDescriptor openProxyFileDescriptor(int mode, ProxyFileDescriptorCallback callback,
                Handler handler) throws Exception {
            // The descriptor returned is a plain temporary file that holds the callback's bytes.
            File copy = File.createTempFile("proxy", null);
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buf = new byte[65536];
                // Reads in chunks of up to 64 KiB, each sized to what remains, and advances by the
                // count that onRead returns.
                for (long pos = 0, size = callback.onGetSize(); pos < size; ) {
                    int n = callback.onRead(pos, (int) Math.min(buf.length, size - pos), buf);
                    out.write(buf, 0, n);
                    pos += n;
                }
            }
            return ParcelFileDescriptor.open(copy, mode, handler, e -> callback.onRelease());
        }
    }

    @Test
    @Config(shadows = ProxyBridge.class)
    public void mediaOpenedFromTheFileListIsReadTwiceButFetchedOnce() throws Exception {
        byte[] data = new byte[300_000];
        new Random(7).nextBytes(data);
        File served = new File(samba.share, "clip.mp4");
        Files.write(served.toPath(), data);
        ContentUri share = savedShare();
        ContentUri clip = share.resolve("clip.mp4");
        // Waits until clip.mp4 shows in the listing of the share root, then clicks it as a user
        // would.
        FileListFragment list = openUntilShown(share, clip);
        list.onFileClick(shown(list, clip));
        // The click starts a viewer activity, which Robolectric records instead of launching.
        Intent view = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals("video/mp4", view.getType());

        // The viewer's data URI is read through the app's content resolver, the way a player would
        // read it.
        assertArrayEquals(data, readThroughResolver(view.getData()));
        // The server's copy changes but keeps its time: the second read is served by the ranges the first one cached.
        long modified = served.lastModified();
        // Overwriting with zeros keeps the length, and the old time is then put back, so size and
        // time both look unchanged.
        Files.write(served.toPath(), new byte[data.length]);
        served.setLastModified(modified);
        assertArrayEquals(data, readThroughResolver(view.getData()));
        // A new time drops the kept ranges: the changed file is read.
        served.setLastModified(modified + 60_000);
        // With the new time, the zeros written above are what comes back.
        assertArrayEquals(new byte[data.length], readThroughResolver(view.getData()));
    }

    @Test
    public void serverRootListsItsDiskShares() throws Exception {
        // An empty share name makes the storage's root the server itself, which lists its shares.
        SmbServer server = new SmbServer("127.0.0.1", samba.port, samba.user, SambaServer.PASSWORD, "", null);
        StorageRegistry.setStorages(Collections.singletonList(server));
        ContentUri root = server.getPath();
        // The server's srvsvc also names IPC$, which is no disk share.
        assertEquals(1, openUntilShown(root, root.resolve("share")).files.items.size());
    }

    /** Opens the folder in the file list as the home screen does, and waits until the file shows there. */
    private static FileListFragment openUntilShown(ContentUri dir, ContentUri file) throws InterruptedException {
        // Builds and resumes the activity; its content fragment starts as HomeFragment.
        FileListActivity activity = Robolectric.buildActivity(FileListActivity.class).setup().get();
        ((HomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content))
                .openFileList(dir, false);
        // Runs the fragment transaction that puts FileListFragment in HomeFragment's place.
        shadowOf(Looper.getMainLooper()).idle();
        FileListFragment list = (FileListFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // Polls up to 250 times, 20 ms apart (about 5 seconds), and idles the main looper each
        // time so that listing results posted to it are applied.
        for (int i = 0; i < 250 && shown(list, file) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(shown(list, file) != null);
        return list;
    }

    private static FileItem shown(FileListFragment list, ContentUri path) {
        // Filters a copy of the shown items by path; returns null when none matches.
        return new ArrayList<>(list.files.items).stream().filter(f -> f.path.equals(path)).findFirst().orElse(null);
    }

    /** Reads the player's URI, then waits until the proxy has released its cache. */
    private static byte[] readThroughResolver(Uri uri) throws Exception {
        byte[] bytes;
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            bytes = in.readAllBytes();
        }
        // Waits up to about 5 seconds, in 20 ms steps, for the session count to drop to 0, so the
        // next read starts with no open proxy session.
        for (int i = 0; i < 250 && MediaProxyKeepAliveService.sessions.get() > 0; i++) {
            Thread.sleep(20);
        }
        return bytes;
    }

    private static byte[] readAll(MediaRangeCache cache, int length) throws IOException {
        ByteBuffer dst = ByteBuffer.allocate(length);
        // Rewinds first so a second full read starts at byte 0; the loop covers reads that return
        // fewer bytes than remain.
        cache.position(0);
        while (dst.hasRemaining()) {
            cache.read(dst);
        }
        return dst.array();
    }

    /** The SMB file channel, counting the bytes the server sends. */
    private static SeekableByteChannel counting(SeekableByteChannel ch, AtomicLong bytes) {
        return new SeekableByteChannel() {
            public int read(ByteBuffer dst) throws IOException {
                int n = ch.read(dst);
                // The -1 returned at end of stream is counted as 0.
                bytes.addAndGet(Math.max(n, 0));
                return n;
            }
            public int write(ByteBuffer src) throws IOException { return ch.write(src); }
            public long position() throws IOException { return ch.position(); }
            // Moves the wrapped channel but returns the wrapper, so chained calls stay counted.
            public SeekableByteChannel position(long p) throws IOException { ch.position(p); return this; }
            public long size() throws IOException { return ch.size(); }
            public SeekableByteChannel truncate(long s) throws IOException { ch.truncate(s); return this; }
            public boolean isOpen() { return ch.isOpen(); }
            public void close() throws IOException { ch.close(); }
        };
    }
}
