package com.mengniu.files.file;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;
import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Set;

import unnamed.CacheFiles;
import unnamed.ChannelView;
import unnamed.ContentUri;
import unnamed.FileIo;
import unnamed.FileNameHelper;
import unnamed.FileSystemProvider;
import unnamed.MediaRangeCache;
import unnamed.MimeTypeDetector;
import unnamed.PathOpenOption;
import unnamed.RangeSnapshot;
import unnamed.ReconnectingSmbChannel;
import unnamed.StandardOpenOptions;
import unnamed.ValueSupplier;

/**
 * Serves a media file of an SMB storage to a player: content://AUTHORITY/<path's URI> opens as a seekable proxy
 * descriptor (API 26+) whose reads go through a MediaRangeCache over the remote file. Ranges a closed cache kept are
 * inherited by the next open of the same file.
 */
public final class MediaProxy extends ContentProvider {
    public static final String AUTHORITY = "com.mengniu.files.mediaproxy";

    /** The URI a player is given for the path. */
    public static Uri uriFor(ContentUri path) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(path.toUri().toString()).build();
    }

    private static ContentUri pathOf(Uri uri) {
        return FileSystemProvider.INSTANCE.getPath(URI.create(uri.getLastPathSegment()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return MimeTypeDetector.fromExtension(FileNameHelper.getExtension(new File(uri.getLastPathSegment()))).value;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentUri path = pathOf(uri);
        Set<PathOpenOption> read = Collections.singleton(StandardOpenOptions.READ);
        ValueSupplier remote = () -> new ReconnectingSmbChannel(path, read, FileIo.newByteChannel(path, read));
        HandlerThread thread = new HandlerThread("MediaProxy");
        MediaRangeCache cache = null;
        try {
            long length = FileIo.readBasicAttributes(path).size();
            String key = path.toUri().toString();
            CacheFiles.cleanupDetached(getContext());
            RangeSnapshot inherited = (RangeSnapshot) MediaRangeCache.detachedCaches.remove(key);
            if (inherited == null || inherited.sourceFingerprint != length || !inherited.file.exists()) {
                inherited = CacheFiles.loadDetached(getContext(), key, length);
            }
            File file = new File(CacheFiles.cacheFile(getContext(), key).getParentFile(), CacheFiles.sha1Hex(key) + ".data");
            if (inherited != null) {
                file = inherited.file;
            }
            file.getParentFile().mkdirs();
            cache = new MediaRangeCache((ChannelView) remote.get(), remote, file, length, key, path, getContext(),
                    inherited);
            MediaRangeCache.openCaches.put(key, cache);
            cache.startPrefetch();
            thread.start();
            StorageManager storageManager = getContext().getSystemService(StorageManager.class);
            return storageManager.openProxyFileDescriptor(ParcelFileDescriptor.MODE_READ_ONLY, new Callback(cache, thread),
                    new Handler(thread.getLooper()));
        } catch (Exception e) {
            if (cache != null) {
                cache.close();
            }
            thread.quit();
            FileNotFoundException notFound = new FileNotFoundException(uri.toString());
            notFound.initCause(e);
            throw notFound;
        }
    }

    /** The proxy descriptor's reads, served by the cache; the cache closes with the descriptor. */
    private static final class Callback extends ProxyFileDescriptorCallback {
        private final MediaRangeCache cache;
        private final HandlerThread thread;

        Callback(MediaRangeCache cache, HandlerThread thread) {
            this.cache = cache;
            this.thread = thread;
        }

        @Override
        public long onGetSize() {
            return cache.length;
        }

        @Override
        public int onRead(long offset, int size, byte[] data) throws ErrnoException {
            try {
                cache.position(offset);
                ByteBuffer dst = ByteBuffer.wrap(data, 0, size);
                while (dst.hasRemaining() && cache.read(dst) >= 0) {
                }
                return dst.position();
            } catch (Exception e) {
                throw new ErrnoException("read", OsConstants.EIO, e);
            }
        }

        @Override
        public void onRelease() {
            cache.close();
            thread.quitSafely();
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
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
