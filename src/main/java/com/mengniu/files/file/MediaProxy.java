/*
 * Serves files of any storage to other apps through content URIs whose last segment is the path's
 * own URI. openFile picks how to serve a file. A local path becomes a plain descriptor. Any other
 * path becomes a proxy descriptor whose Callback serves reads and writes from a channel on a
 * dedicated HandlerThread. For SMB audio or video opened read-only, that channel is a range cache
 * built by openCache. getType and query answer from the file's name and attributes only, and the
 * insert, delete and update operations are refused.
 */
package com.mengniu.files.file;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;
import android.provider.OpenableColumns;
import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.mengniu.files.provider.linux.LinuxPath;
import com.mengniu.files.provider.smb.SmbPath;
import java8.nio.channels.SeekableByteChannel;
import java8.nio.file.OpenOption;
import java8.nio.file.Paths;
import java8.nio.file.StandardOpenOption;
import java8.nio.file.attribute.BasicFileAttributes;

import unnamed.CacheFiles;
import unnamed.ChannelCloser;
import unnamed.ContentUri;
import unnamed.FileIo;
import unnamed.FileNameHelper;
import unnamed.MediaRangeCache;
import unnamed.MimeTypeDetector;
import unnamed.RangeSnapshot;
import unnamed.ReconnectingSmbChannel;
import unnamed.ValueSupplier;

/**
 * The app's provider of its files to other apps (opening, sharing, shortcuts): content://AUTHORITY/<path's URI> names
 * a path of any storage. A local file opens as its own descriptor, a network one as a seekable proxy descriptor
 * (API 26+) over the path's channel; SMB audio and video read through a MediaRangeCache, whose ranges a closed cache
 * kept are inherited by the next open of the same unchanged file.
 */
public final class MediaProxy extends ContentProvider {
    /**
     * Must match the authority under which the provider is declared, or the URIs it is handed will
     * not reach it.
     */
    public static final String AUTHORITY = "com.mengniu.files.mediaproxy";

    /** The path behind one of this provider's URIs (ChannelCloser.toUri makes them). */
    public static ContentUri pathOf(Uri uri) {
        // getLastPathSegment decodes the segment, so the path's URI string, percent-escaped inside
        // this URI, comes back whole before URI.create parses it.
        return Paths.INSTANCE.getPath(URI.create(uri.getLastPathSegment()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // The type comes from the name's extension only, and the file is never touched. A segment
        // without an extension gets whatever fromExtension returns for an empty one.
        return MimeTypeDetector.fromExtension(FileNameHelper.getExtension(new File(uri.getLastPathSegment()))).value;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentUri path = pathOf(uri);
        HandlerThread thread = new HandlerThread("MediaProxy");
        SeekableByteChannel channel = null;
        try {
            // A local file needs no proxy: the descriptor is opened directly in the parsed mode,
            // and no thread is started or channel opened.
            if (path instanceof LinuxPath) {
                return ParcelFileDescriptor.open(path.toFile(), ParcelFileDescriptor.parseMode(mode));
            }
            String type = getType(uri);
            // The cache is used only for reads of SMB audio and video. Any other type, any other
            // storage, or any mode that writes gets a direct channel in the options of optionsOf.
            channel = path instanceof SmbPath && mode.equals("r") && (type.startsWith("audio/")
                    || type.startsWith("video/")) ? openCache(path) : FileIo.newByteChannel(path, optionsOf(mode));
            // The thread must run before getLooper, since the Handler the callbacks run on needs
            // its looper.
            thread.start();
            StorageManager storageManager = getContext().getSystemService(StorageManager.class);
            // Only the read and write bits pass the mask, because proxy descriptors take no other
            // mode flags. Creation and truncation were already applied when the channel opened.
            return storageManager.openProxyFileDescriptor(ParcelFileDescriptor.parseMode(mode)
                    & ParcelFileDescriptor.MODE_READ_WRITE, new Callback(channel, thread), new Handler(thread.getLooper()));
        } catch (Exception e) {
            ChannelCloser.closeQuietly(channel);
            thread.quit();
            FileNotFoundException notFound = new FileNotFoundException(uri.toString());
            notFound.initCause(e);
            throw notFound;
        }
    }

    /** The open options of a descriptor mode, as ParcelFileDescriptor.parseMode reads it. */
    private static Set<OpenOption> optionsOf(String mode) {
        // For example, "r" gives READ; "rw" gives READ, WRITE and CREATE; "w" and "rwt" also add
        // TRUNCATE_EXISTING. A bare "w" truncates, as parseMode also reads it.
        Set<OpenOption> options = new HashSet<>();
        if (mode.contains("r")) {
            options.add(StandardOpenOption.READ);
        }
        if (mode.contains("w")) {
            options.add(StandardOpenOption.WRITE);
            options.add(StandardOpenOption.CREATE);
        }
        if (mode.equals("w") || mode.contains("t")) {
            options.add(StandardOpenOption.TRUNCATE_EXISTING);
        }
        return options;
    }

    /**
     * A range cache over the SMB media file, inheriting the ranges a closed cache of the same file kept. The file's
     * last-modified time is part of the key, so a file changed since, even to the same length, starts afresh.
     */
    private MediaRangeCache openCache(ContentUri path) throws Exception {
        // The supplier makes a fresh reconnecting channel each time it is called. The first one is
        // handed to the cache, and the supplier lets the cache open more later.
        Set<OpenOption> read = Collections.singleton(StandardOpenOption.READ);
        ValueSupplier remote = () -> new ReconnectingSmbChannel(path, read, FileIo.newByteChannel(path, read));
        BasicFileAttributes attributes = FileIo.readBasicAttributes(path);
        long length = attributes.size();
        String key = path.toUri() + "@" + attributes.lastModifiedTime().toMillis();
        CacheFiles.cleanupDetached(getContext());
        RangeSnapshot inherited = (RangeSnapshot) MediaRangeCache.detachedCaches.remove(key);
        // A kept snapshot is reused only if its recorded length matches the file's size and its
        // data file still exists. Otherwise the snapshot saved on disk under the key is loaded,
        // which may also be null.
        if (inherited == null || inherited.sourceFingerprint != length || !inherited.file.exists()) {
            inherited = CacheFiles.loadDetached(getContext(), key, length);
        }
        // A new cache's data file is named by the key's SHA-1 and lives in the folder of the key's
        // cache file. An inherited snapshot keeps its own file instead.
        File file = new File(CacheFiles.cacheFile(getContext(), key).getParentFile(), CacheFiles.sha1Hex(key) + ".data");
        if (inherited != null) {
            file = inherited.file;
        }
        file.getParentFile().mkdirs();
        MediaRangeCache cache = new MediaRangeCache((SeekableByteChannel) remote.get(), remote, file, length, key, path,
                getContext(), inherited);
        // Registered under the key before prefetch starts, so the cache is findable while it
        // fills. A second open of the same version replaces the earlier entry.
        MediaRangeCache.openCaches.put(key, cache);
        cache.startPrefetch();
        return cache;
    }

    /** The proxy descriptor's reads and writes, served by the channel; the channel closes with the descriptor. */
    private static final class Callback extends ProxyFileDescriptorCallback {
        /**
         * The channel belongs to the callback from here on, and onRelease is the only place that
         * closes it.
         */
        private final SeekableByteChannel channel;
        private final HandlerThread thread;

        Callback(SeekableByteChannel channel, HandlerThread thread) {
            this.channel = channel;
            this.thread = thread;
        }

        @Override
        public long onGetSize() throws ErrnoException {
            try {
                return channel.size();
            } catch (Exception e) {
                throw new ErrnoException("size", OsConstants.EIO, e);
            }
        }

        @Override
        public int onRead(long offset, int size, byte[] data) throws ErrnoException {
            try {
                // Each call seeks first, because the system asks for arbitrary offsets in any
                // order.
                channel.position(offset);
                ByteBuffer dst = ByteBuffer.wrap(data, 0, size);
                // wrap starts at position 0 with limit size, so the loop fills until size bytes
                // are in or the channel reports end of file. The returned position is the count
                // read, which is short only at the end.
                while (dst.hasRemaining() && channel.read(dst) >= 0) {
                }
                return dst.position();
            } catch (Exception e) {
                throw new ErrnoException("read", OsConstants.EIO, e);
            }
        }

        @Override
        public int onWrite(long offset, int size, byte[] data) throws ErrnoException {
            try {
                channel.position(offset);
                ByteBuffer src = ByteBuffer.wrap(data, 0, size);
                // A channel may write only part of the buffer, so the loop goes on until every
                // byte is out. That is why returning size is exact.
                while (src.hasRemaining()) {
                    channel.write(src);
                }
                return size;
            } catch (Exception e) {
                throw new ErrnoException("write", OsConstants.EIO, e);
            }
        }

        @Override
        public void onRelease() {
            ChannelCloser.closeQuietly(channel);
            // quitSafely lets callbacks already queued finish before the looper stops. The channel
            // is closed first, so later reads would fail with EIO.
            thread.quitSafely();
        }
    }

    /** The file's display name and size, in the columns asked for (both when none are named). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ContentUri path = pathOf(uri);
        String[] columns = projection != null ? projection
                : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        // A column other than the two known ones stays null. An empty projection yields one row
        // with no columns.
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            if (columns[i].equals(OpenableColumns.DISPLAY_NAME)) {
                row[i] = path.getFileName().toString();
            } else if (columns[i].equals(OpenableColumns.SIZE)) {
                // The size is read from the storage on every query, so a missing file makes the
                // query throw here.
                row[i] = FileIo.readBasicAttributes(path).size();
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Other apps may only read and write files through openFile. These operations always
        // throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
