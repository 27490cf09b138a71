/*
 * Caches a remote file in a local random-access file and serves channel reads from that local
 * copy. A sorted map from start offset to exclusive end records which byte spans are present. When
 * a read finds its span missing, it records the span as pending, schedules a prefetch task and
 * waits up to two seconds on a condition. fillRange fetches gaps in 256 KiB chunks through a
 * single-thread executor with 6-second timeouts, writes them, merges ranges, evicts past 512 MiB
 * and wakes waiters. Timeouts, I/O failures and every 48 MiB fetched trigger recoverRemote, which
 * swaps in a new delegate channel and executor. close either keeps a snapshot of the ranges for
 * reuse or deletes the file, and releases the keep-alive session counted in the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.mengniu.files.file.MediaProxyKeepAliveService;
import com.mengniu.files.provider.smb.SmbPath;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java8.nio.channels.SeekableByteChannel;

public final class MediaRangeCache implements SeekableByteChannel, SyncChannel {

    /**
     * Registry keyed by cacheKey; close removes this instance only while it is still the value
     * mapped to its own key, so a newer cache stored under the same key stays registered.
     */
    public static final ConcurrentHashMap openCaches = new ConcurrentHashMap();
    /**
     * close stores a RangeSnapshot here under cacheKey whenever ranges were cached and the backing
     * file still exists.
     */
    public static final ConcurrentHashMap detachedCaches = new ConcurrentHashMap();
    public static final ConcurrentHashMap spareCaches = new ConcurrentHashMap();

    public final ValueSupplier config;
    public final File file;
    public final long length;
    public final String cacheKey;
    public final Context context;
    /**
     * Guards ranges, cachedBytes, playPosition, anchor, the pending span and prefetchEnabled;
     * dataReady is signalled after every chunk write and on close so a blocked read re-checks
     * coverage.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition dataReady = lock.newCondition();
    public final AtomicBoolean open = new AtomicBoolean(true);
    /**
     * Replaced by recoverRemote while holding channelLock; every user copies the reference under
     * channelLock and then does I/O on the copy outside the lock, so a slow read never blocks a
     * swap.
     */
    public SeekableByteChannel delegate;
    public final Object channelLock = new Object();

    /**
     * playPosition is the next offset read returns; anchor is where prefetch works ahead from and
     * the point eviction keeps closest; a pending span of -1/-1 means no reader is waiting.
     */
    public long playPosition = 0;
    public long anchor = 0;
    public long pendingStart = -1;
    public long pendingEnd = -1;
    /**
     * Running total raised by fillRange and lowered by evictNearest; it is never recomputed from
     * ranges, and it drives the 512 MiB eviction limit.
     */
    public long cachedBytes;
    public final RandomAccessFile raf;
    /**
     * Start offset to exclusive end; addRange keeps entries disjoint and merges any that touch.
     */
    public final TreeMap<Long, Long> ranges = new TreeMap<>();
    /**
     * Set only by stopPrefetchOnly and never cleared here; once set, startPrefetch and
     * schedulePrefetch do nothing and fillRange throws.
     */
    public final AtomicBoolean superseded = new AtomicBoolean(false);
    public volatile boolean prefetchEnabled = false;
    /**
     * Updated after each written chunk, each idle prefetch pass, startPrefetch and recovery;
     * checkStall measures idle time from it.
     */
    public final AtomicLong lastProgressMillis = new AtomicLong(System.currentTimeMillis());
    /**
     * These three copies can be read without the lock, for logging and stall checks.
     */
    public final AtomicLong coveredBytes = new AtomicLong(0);
    public final AtomicLong anchorSnapshot = new AtomicLong(0);
    public final AtomicLong playSnapshot = new AtomicLong(0);
    /**
     * recovering stops two recoverRemote runs overlapping; recoverRequested merges repeated
     * signalRecover calls into one request that prefetchLoop consumes.
     */
    public final AtomicBoolean recovering = new AtomicBoolean(false);
    public final AtomicBoolean recoverRequested = new AtomicBoolean(false);
    /**
     * Bytes fetched since the last reconnect; fillRange uses it for the 16 MiB persistence step
     * and the 48 MiB proactive recycle.
     */
    public final AtomicLong bytesSinceRecycle = new AtomicLong(0);
    /**
     * Chunk reads run on smbExecutor so the fetching thread can stop waiting after a timeout; it
     * is recreated wherever it is found shut down and set to null by close.
     */
    public final ExecutorService prefetchExecutor = Executors.newSingleThreadExecutor(new DefaultThreadFactory(1));
    public final AtomicReference<ExecutorService> smbExecutor = new AtomicReference<>(Executors.newSingleThreadExecutor(new DefaultThreadFactory(2)));
    public Future<?> prefetchFuture;
    public ScheduledFuture<?> prefetchTimer;
    /**
     * Holds the scheduler created by startPrefetch so the next call or close can shut it down.
     */
    public final AtomicReference<ScheduledExecutorService> timerExecutor = new AtomicReference<>(null);
    public final ContentUri dataSource;

    /**
     * Opens the backing file read-write, with FileNotFoundException rethrown unchecked, then
     * counts one keep-alive session; close releases that session.
     */
    public MediaRangeCache(SeekableByteChannel fileChannel, ValueSupplier config, File file, long length, String cacheKey, ContentUri dataSource, Context context, RangeSnapshot inheritedState) {
        super();
        this.delegate = fileChannel;
        this.config = config;
        this.file = file;
        this.length = length;
        this.cacheKey = cacheKey;
        this.dataSource = dataSource;
        this.context = context;
        try {
            this.raf = new RandomAccessFile(file, "rw");
        } catch (FileNotFoundException e) {
            throw sneakyThrow(e);
        }
        // The keep-alive service is started for the first session, or again when no service
        // instance is recorded.
        int sessionCount = MediaProxyKeepAliveService.sessions.incrementAndGet();
        Log.i("MediaProxyKeepAlive", "acquire sessions=" + sessionCount);
        if (sessionCount == 1 || MediaProxyKeepAliveService.instance == null) {
            Context applicationContext = context.getApplicationContext();
            Intent intent = new Intent(context.getApplicationContext(), MediaProxyKeepAliveService.class);
            // From API 26 Android restricts starting services from the background, so a
            // foreground-start helper is used there.
            if (Build.VERSION.SDK_INT >= 26) {
                CompatHelper.startForegroundCompat(applicationContext, intent);
            } else {
                applicationContext.startService(intent);
            }
        }
        // An inherited snapshot restores earlier ranges and byte count so already downloaded spans
        // are not fetched again; publishStats then refreshes the lock-free copies.
        if (inheritedState != null) {
            this.ranges.putAll(inheritedState.ranges);
            this.cachedBytes = inheritedState.cachedBytes;
            this.publishStats();
            Log.i("MediaRangeCache", "media cache inherited bytes=" + this.cachedBytes + " ranges=" + this.ranges.size() + " file=" + file.getName());
        }
    }

    /**
     * Callers in this class hold lock, except the constructor. coveredBytes is the end offset of
     * contiguous data from the anchor, not a byte count: with ranges {0→4096} and anchor 0 it is
     * 4096.
     */
    public final void publishStats() {
        this.coveredBytes.set(this.coveredEnd(this.anchor));
        this.anchorSnapshot.set(this.anchor);
        this.playSnapshot.set(this.playPosition);
    }

    /**
     * Single retry read used after a successful recoverRemote: it submits one ChunkReadTask to
     * smbExecutor and waits 6 s. It does not start another recovery; a timeout becomes
     * SocketTimeoutException and an I/O failure is rethrown as is.
     */
    public final int fetchChunk(long startAbs, int len, byte[] outBuf) {
        try {
            AtomicReference<ExecutorService> executorRef = this.smbExecutor;
            ExecutorService ex = executorRef.get();
            // recoverRemote or stopPrefetchOnly may have shut the executor down; getAndSet
            // installs a new one and shuts down whichever it displaced.
            if (ex == null || ex.isShutdown()) {
                ExecutorService old = executorRef.getAndSet(Executors.newSingleThreadExecutor(new DefaultThreadFactory(3)));
                if (old != null) {
                    old.shutdownNow();
                }
            }
            // Read again because another thread may have swapped or nulled the executor between
            // the two reads.
            ex = executorRef.get();
            if (ex == null) {
                throw new InterruptedIOException("smbExecutor unavailable");
            }
            if (ex.isShutdown()) {
                throw new InterruptedIOException("smbExecutor shut down");
            }
            SeekableByteChannel fileChannel;
            synchronized (this.channelLock) {
                fileChannel = this.delegate;
            }
            Future<?> fut;
            try {
                fut = ex.submit(new ChunkReadTask(fileChannel, startAbs, outBuf, len, 0));
            } catch (RejectedExecutionException e) {
                InterruptedIOException rejected = new InterruptedIOException("smbExecutor rejected");
                rejected.initCause(e);
                throw rejected;
            }
            try {
                return ((Number) fut.get(6000L, TimeUnit.MILLISECONDS)).intValue();
            } catch (TimeoutException e) {
                fut.cancel(true);
                SocketTimeoutException timeout = new SocketTimeoutException(Coroutines.withPrefix(startAbs, "SMB chunk retry timeout at "));
                timeout.initCause(e);
                throw timeout;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause instanceof IOException) {
                    throw (IOException) cause;
                }
                throw new IOException(cause != null ? cause : e);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller's thread still sees the interruption.
                Thread.currentThread().interrupt();
                throw (InterruptedIOException) new InterruptedIOException().initCause(e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns false without doing anything when closed or when another recovery is running.
     * Otherwise it invalidates the session, replaces the executor, opens a new channel within 8 s,
     * swaps it in unless closed meanwhile, and closes the old channel on a daemon thread. finally
     * clears both flags, so a signal raised during recovery is dropped rather than queued.
     */
    public final boolean recoverRemote(String reason) {
        if (!this.open.get()) {
            Log.w("MediaRangeCache", "recoverRemote skipped (closed): ".concat(reason));
            return false;
        }
        if (!this.recovering.compareAndSet(false, true)) {
            Log.w("MediaRangeCache", "recoverRemote skipped (in progress): ".concat(reason));
            return false;
        }
        try {
            Log.w("MediaRangeCache", "recoverRemote: ".concat(reason));
            SeekableByteChannel oldChannel;
            synchronized (this.channelLock) {
                oldChannel = this.delegate;
            }
            ReconnectingSmbChannel holder;
            if (oldChannel instanceof ReconnectingSmbChannel) {
                holder = (ReconnectingSmbChannel) oldChannel;
            } else {
                holder = null;
            }
            // Invalidating the session before reopening keeps reopenRemote from reusing the
            // connection that just failed.
            if (holder != null) {
                try {
                    SmbSessions.invalidateSession(holder.authority);
                } catch (Exception ignored) {
                }
            }
            try {
                // shutdownNow interrupts a chunk read that is still running on the old executor.
                ExecutorService oldEx = this.smbExecutor.get();
                if (oldEx != null) {
                    oldEx.shutdownNow();
                }
            } catch (Exception ignored) {
            }
            ExecutorService freshExecutor = Executors.newSingleThreadExecutor(new DefaultThreadFactory(3));
            // Another thread may have installed an executor since the shutdown above, so whatever
            // getAndSet displaces is shut down as well.
            ExecutorService _old = this.smbExecutor.getAndSet(freshExecutor);
            if (_old != null) {
                _old.shutdownNow();
            }
            SeekableByteChannel fresh = this.reopenRemote();
            // close sets open to false before it reads delegate under this same lock, so either
            // this check sees the close and discards the new channel, or close later reads and
            // closes the new one.
            synchronized (this.channelLock) {
                if (!this.open.get()) {
                    try {
                        CacheLoader.closeQuietly(fresh);
                    } catch (Exception ignored) {
                    }
                    Log.w("MediaRangeCache", "recoverRemote aborted (closed during reopen): ".concat(reason));
                    return false;
                }
                this.delegate = fresh;
            }
            // Resetting both counters makes proactive recycling count from zero again and stops
            // checkStall from treating the reconnect time as a stall.
            this.bytesSinceRecycle.set(0L);
            this.lastProgressMillis.set(System.currentTimeMillis());
            // The stale channel may block on close, so it is closed off-thread.
            Thread t = new Thread(new RunnableLambda(23, oldChannel), "MediaRangeOrphanClose");
            t.setDaemon(true);
            t.start();
            Log.i("MediaRangeCache", "recoverRemote ok: ".concat(reason));
            return true;
        } catch (Exception e) {
            Log.e("MediaRangeCache", "recoverRemote failed: " + e.getMessage(), e);
            this.bytesSinceRecycle.set(0L);
            return false;
        } finally {
            this.recovering.set(false);
            this.recoverRequested.set(false);
        }
    }

    /**
     * Opens the replacement channel by running TaskDispatcher on a throwaway executor and using
     * its result; timeout or interruption also invalidates the SMB session, and finally always
     * shuts the executor down.
     */
    public final SeekableByteChannel reopenRemote() {
        try {
            ExecutorService one = Executors.newSingleThreadExecutor(new DefaultThreadFactory(4));
            Future<?> f = one.submit(new TaskDispatcher(4, this));
            try {
                return (SeekableByteChannel) f.get(8000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                f.cancel(true);
                this.closeSmbSession();
                SocketTimeoutException t = new SocketTimeoutException("SMB reopen timed out after 8000ms");
                t.initCause(e);
                throw t;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause instanceof IOException) {
                    throw (IOException) cause;
                }
                throw new IOException(cause != null ? cause : e);
            } catch (InterruptedException e) {
                // Clears the interrupt flag rather than restoring it, unlike fetchChunk.
                Thread.interrupted();
                this.closeSmbSession();
                throw (InterruptedIOException) new InterruptedIOException("SMB reopen interrupted").initCause(e);
            } finally {
                one.shutdownNow();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Does nothing when closed, superseded or disabled. Without force, a new task is submitted
     * only if none is running; with force, the running task is cancelled with interruption first.
     * prefetchExecutor has one thread, so a task submitted before the cancelled one ends waits in
     * its queue.
     */
    public final void schedulePrefetch(boolean force) {
        if (this.open.get() && !this.superseded.get()) {
            ReentrantLock lock$iv = this.lock;
            boolean active;
            lock$iv.lock();
            try {
                active = this.prefetchEnabled;
            } finally {
                lock$iv.unlock();
            }
            if (active) {
                Future<?> runningFuture = this.prefetchFuture;
                if (force || runningFuture == null || runningFuture.isDone()) {
                    if (force && runningFuture != null) {
                        runningFuture.cancel(true);
                    }
                    // Makes sure the submitted task has a live executor for chunk reads.
                    AtomicReference<ExecutorService> executorRef = this.smbExecutor;
                    ExecutorService ms = executorRef.get();
                    if (ms == null || ms.isShutdown()) {
                        ExecutorService old = executorRef.getAndSet(Executors.newSingleThreadExecutor(new DefaultThreadFactory(3)));
                        if (old != null) {
                            old.shutdownNow();
                        }
                    }
                    this.prefetchFuture = this.prefetchExecutor.submit(new PrefetchRunnable(this, 0));
                    return;
                }
            }
        }
    }

    /**
     * Does no blocking work: it invalidates the current channel's session at once and leaves
     * recoverRemote to prefetchLoop, which consumes recoverRequested. A second call before that is
     * only logged.
     */
    public final void signalRecover(String reason) {
        if (this.recovering.get()) {
            Log.w("MediaRangeCache", "signalRecover skipped (recover already running): ".concat(reason));
        } else if (!this.recoverRequested.compareAndSet(false, true)) {
            Log.w("MediaRangeCache", "signalRecover coalesced: ".concat(reason));
        } else {
            Log.w("MediaRangeCache", "signalRecover: ".concat(reason));
            try {
                SeekableByteChannel ch;
                synchronized (this.channelLock) {
                    ch = this.delegate;
                }
                ReconnectingSmbChannel holder = ch instanceof ReconnectingSmbChannel ? (ReconnectingSmbChannel) ch : null;
                if (holder != null) {
                    SmbSessions.invalidateSession(holder.authority);
                }
            } catch (Exception ignored) {
            }
            Future<?> f = this.prefetchFuture;
            // If a prefetch task is still running it sees the flag on its next pass; only when
            // none is running is prefetch enabled and a task force-scheduled.
            if ((f == null || f.isDone()) && this.open.get() && !this.superseded.get()) {
                ReentrantLock lock$iv = this.lock;
                lock$iv.lock();
                try {
                    this.prefetchEnabled = true;
                } finally {
                    lock$iv.unlock();
                }
                this.schedulePrefetch(true);
            }
        }
    }

    /**
     * Enables prefetch, resets the progress clock so no stall is reported straight away, schedules
     * a task and starts a PrefetchRunnable every 2 s after a 2 s delay.
     */
    public final void startPrefetch() {
        if (this.superseded.get()) {
            Log.w("MediaRangeCache", "skip startPrefetch (superseded) cache=" + this.file.getName());
        } else {
            ReentrantLock lock$iv = this.lock;
            lock$iv.lock();
            try {
                this.prefetchEnabled = true;
                this.publishStats();
            } finally {
                lock$iv.unlock();
            }
            this.lastProgressMillis.set(System.currentTimeMillis());
            this.schedulePrefetch(false);
            ScheduledFuture<?> current = this.prefetchTimer;
            if (current != null) {
                current.cancel(false);
            }
            // Each call makes a new scheduler and shuts down the previous one, so repeated calls
            // never leave more than one periodic task running.
            ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new OwnerThreadFactory(1, this));
            ScheduledExecutorService _old = this.timerExecutor.getAndSet(timer);
            if (_old != null) {
                _old.shutdownNow();
            }
            this.prefetchTimer = timer.scheduleAtFixedRate(new PrefetchRunnable(this, 1), 2000L, 2000L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Permanently stops background fetching for a cache that another open has replaced; unlike
     * close, it leaves the backing file, the delegate channel and the keep-alive session in place.
     */
    public final void stopPrefetchOnly() {
        this.superseded.set(true);
        Log.w("MediaRangeCache", "stopPrefetchOnly: replaced-by-new-open cache=" + this.file.getName());
        ReentrantLock lock$iv = this.lock;
        lock$iv.lock();
        try {
            this.prefetchEnabled = false;
        } finally {
            lock$iv.unlock();
        }
        Future<?> future = this.prefetchFuture;
        if (future != null) {
            future.cancel(true);
        }
        ScheduledFuture<?> scheduledFuture = this.prefetchTimer;
        if (scheduledFuture != null) {
            scheduledFuture.cancel(true);
        }
        try {
            ExecutorService smb = this.smbExecutor.get();
            if (smb != null) {
                smb.shutdownNow();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Logs once 3 s pass without progress and calls signalRecover from 5 s on. Example: last
     * progress 5200 ms ago gives both logs and signalRecover("watchdog-stall@5200ms").
     */
    public final void checkStall() {
        if (this.open.get() && !this.superseded.get() && this.prefetchEnabled) {
            long idle = System.currentTimeMillis() - this.lastProgressMillis.get();
            if (idle >= 3000L) {
                long covered = this.coveredBytes.get();
                Log.w("MediaRangeCache", "watchdog alive stalled=" + idle + "ms covered=" + covered + " play=" + this.playSnapshot.get() + " recovering=" + this.recovering.get());
                if (idle >= 5000L) {
                    Log.e("MediaRangeCache", "prefetch STALLED " + idle + "ms covered=" + covered + " anchor=" + this.anchorSnapshot.get() + " play=" + this.playSnapshot.get() + " size=" + this.length + " \u2014 signaling recover (non-blocking)");
                    this.signalRecover("watchdog-stall@" + idle + "ms");
                }
            }
        }
    }

    /**
     * Fetches synchronously on the caller's thread: the head up to start and the last 256 KiB.
     * Example: size 10 MiB and start 1 MiB fill [0, 1 MiB) and [10 MiB − 256 KiB, 10 MiB); if
     * start is at or past the size, the whole file is the head and no tail fetch runs.
     */
    public final void fillEdges(long start) {
        long size = this.length;
        long headEnd = Math.min(start, size);
        this.fillRange(0L, headEnd);
        if (size > start + 262144) {
            this.fillRange(size - 262144, size);
        }
        ReentrantLock lock$iv = this.lock;
        lock$iv.lock();
        try {
            this.publishStats();
        } finally {
            lock$iv.unlock();
        }
    }

    /**
     * Forces the backing file's data to disk; the metadata flag is ignored.
     */
    @Override
    public final void flush(boolean metadata) throws IOException {
        this.ensureOpen();
        this.raf.getFD().sync();
    }

    /**
     * Runs once, guarded by the compare-and-set. Waiters are woken first so read gives up, then
     * tasks and executors stop, the file is synced and closed, the ranges are kept as a snapshot
     * or the files deleted, the delegate is closed and the session released.
     */
    @Override
    public final void close() {
        if (this.open.compareAndSet(true, false)) {
            Log.i("MediaRangeCache", "media cache close cache=" + this.file.getName() + " superseded=" + this.superseded.get());
            ReentrantLock lock$iv = this.lock;
            lock$iv.lock();
            try {
                this.dataReady.signalAll();
            } finally {
                lock$iv.unlock();
            }
            Future<?> future = this.prefetchFuture;
            if (future != null) {
                future.cancel(true);
            }
            ScheduledFuture<?> scheduledFuture = this.prefetchTimer;
            if (scheduledFuture != null) {
                scheduledFuture.cancel(true);
            }
            this.prefetchExecutor.shutdownNow();
            RangeSnapshot detached = null;
            ExecutorService old = this.smbExecutor.getAndSet(null);
            if (old != null) {
                old.shutdownNow();
            }
            ScheduledExecutorService loaderOld = this.timerExecutor.getAndSet(null);
            if (loaderOld != null) {
                loaderOld.shutdownNow();
            }
            // Two-argument remove leaves the entry alone if the key now maps to a newer cache.
            openCaches.remove(this.cacheKey, this);
            lock$iv.lock();
            try {
                try {
                    this.raf.getFD().sync();
                } catch (Exception ignored) {
                }
                try {
                    this.raf.close();
                } catch (Exception ignored) {
                }
                // The map is copied so the snapshot does not depend on this instance's ranges.
                if (!this.ranges.isEmpty() && this.file.exists()) {
                    detached = new RangeSnapshot(this.file, new TreeMap<>(this.ranges), this.cachedBytes, this.length, System.currentTimeMillis());
                }
            } finally {
                lock$iv.unlock();
            }
            if (detached != null) {
                detachedCaches.put(this.cacheKey, detached);
                CacheFiles.saveDetached(this.context, this.cacheKey, detached);
                Log.i("MediaRangeCache", "media cache detached bytes=" + detached.cachedBytes + " for reuse pathKeyHash=" + StringFunctions.take(8, CacheFiles.sha1Hex(this.cacheKey)));
            } else {
                // With nothing worth keeping, both the data file and the file CacheFiles.cacheFile
                // names for this key are deleted.
                this.file.delete();
                CacheFiles.cacheFile(this.context, this.cacheKey).delete();
            }
            SeekableByteChannel ch;
            synchronized (this.channelLock) {
                ch = this.delegate;
            }
            try {
                CacheLoader.closeQuietly(ch);
            } catch (Exception ignored) {
            }
            Context ctx = this.context;
            AtomicInteger sessions = MediaProxyKeepAliveService.sessions;
            int sessionCount = sessions.decrementAndGet();
            Log.i("MediaProxyKeepAlive", "release sessions=" + sessionCount);
            // Setting the counter back to 0 keeps extra releases from driving it negative.
            if (sessionCount <= 0) {
                sessions.set(0);
                ctx.getApplicationContext().stopService(new Intent(ctx.getApplicationContext(), MediaProxyKeepAliveService.class));
            }
        }
    }

    // Merges [start, end) into the covered ranges, joining neighbours it touches.
    public final void addRange(long start, long end) {
        // Empty or inverted spans are ignored.
        if (start >= end) {
            return;
        }
        TreeMap<Long, Long> map = this.ranges;
        Long boxed = start;
        Map.Entry<Long, Long> lower = map.floorEntry(boxed);
        // The lower range is absorbed when its end reaches start, touching included. Example:
        // ranges {0→100, 150→300} and addRange(100, 160) absorb 0→100 to give 0→160, then the loop
        // absorbs 150→300 and stores 0→300.
        if (lower != null && lower.getValue() >= start) {
            start = lower.getKey();
            end = Math.max(end, lower.getValue());
            map.remove(lower.getKey());
        }
        while (true) {
            Map.Entry<Long, Long> next = map.ceilingEntry(start);
            // A range that starts exactly at end is also merged, so adjacent ranges never stay
            // separate.
            if (next == null || next.getKey() > end) {
                break;
            }
            end = Math.max(end, next.getValue());
            map.remove(next.getKey());
        }
        map.put(start, end);
    }

    @Override
    public final boolean isOpen() {
        return this.open.get();
    }

    // End of the contiguous cached data starting at from, or from itself when nothing is cached there.
    public final long coveredEnd(long from) {
        RangeEntry hit = this.findRange(from);
        if (hit == null) {
            return from;
        }
        long end = ((Number) hit.second).longValue();
        while (true) {
            // Follows ranges whose start equals the current end. Example: ranges {0→100, 100→150}
            // give coveredEnd(50) = 150, while coveredEnd(100) also gives 150 because
            // findRange(100) hits the second entry.
            Map.Entry<Long, Long> next = this.ranges.ceilingEntry(end);
            if (next == null) {
                return end;
            }
            Long key = next.getKey();
            if (key == null || key != end) {
                break;
            }
            end = next.getValue();
        }
        return end;
    }

    /**
     * Throws ClosedChannelException without declaring it, once close has run.
     */
    public final void ensureOpen() {
        if (!this.open.get()) {
            throw sneakyThrow(new ClosedChannelException());
        }
    }

    // Drops the range farthest from pivot; the range holding the pivot is kept.
    public final void evictNearest(long pivot) {
        TreeMap<Long, Long> map = this.ranges;
        Long victimStart = null;
        long bestDist = -1L;
        long victimLen = 0L;
        for (Map.Entry<Long, Long> entry : map.entrySet()) {
            long rs = entry.getKey();
            long re = entry.getValue();
            if (rs <= pivot && pivot < re) {
                continue;
            }
            // Distance is measured from the range midpoint, and ties go to the later range in key
            // order. Example: pivot 100 with ranges 0→50 (distance 75) and 200→400 (distance 200)
            // evicts 200→400.
            long mid = Math.abs((rs + re) / 2L - pivot);
            if (mid >= bestDist) {
                victimStart = rs;
                victimLen = re - rs;
                bestDist = mid;
            }
        }
        if (victimStart != null) {
            // Only the map forgets the span; the bytes stay in the file but count as a hole that
            // fillRange fetches again.
            map.remove(victimStart);
            long left = this.cachedBytes - victimLen;
            this.cachedBytes = left >= 0L ? left : 0L;
        }
    }

    @Override
    public final SeekableByteChannel position(long newPosition) {
        // Negative positions are rejected through Checks.fail.
        if (newPosition < 0) {
            Checks.fail("Failed requirement.");
            return null;
        }
        ReentrantLock lock$iv = this.lock;
        lock$iv.lock();
        try {
            this.ensureOpen();
            this.playPosition = newPosition;
            // The anchor moves only for positions before the last 1 MiB. Example: length 10 MiB
            // and a seek to 9.5 MiB change playPosition but leave the anchor, so prefetch keeps
            // its place.
            if (newPosition < Math.max(0L, this.length - 1048576)) {
                this.anchor = newPosition;
            }
            this.publishStats();
        } finally {
            lock$iv.unlock();
        }
        // Called outside the lock because scheduling may cancel and submit tasks.
        this.schedulePrefetch(false);
        return this;
    }

    @Override
    public final int read(ByteBuffer dst) throws IOException {
        RandomAccessFile raf = this.raf;
        this.ensureOpen();
        if (!dst.hasRemaining()) {
            return 0;
        }
        ReentrantLock lock$iv = this.lock;
        long start;
        long count;
        lock$iv.lock();
        try {
            if (this.playPosition >= this.length) {
                return -1;
            }
            start = this.playPosition;
            count = Math.min((long) dst.remaining(), this.length - start);
        } finally {
            lock$iv.unlock();
        }
        long end = start + count;
        boolean ready;
        lock$iv.lock();
        try {
            ready = this.coveredEnd(start) >= end;
        } finally {
            lock$iv.unlock();
        }
        // On a miss, the pending span tells prefetchLoop which bytes a reader is waiting for,
        // ahead of normal read-ahead.
        if (!ready) {
            lock$iv.lock();
            try {
                this.pendingStart = start;
                this.pendingEnd = end;
                if (start < Math.max(0L, this.length - 1048576)) {
                    this.anchor = start;
                }
                this.publishStats();
            } finally {
                lock$iv.unlock();
            }
            this.schedulePrefetch(false);
            // Wait up to two seconds for the prefetcher to fill the requested span.
            long deadline = System.nanoTime() + 2000000000L;
            boolean waitOk = false;
            lock$iv.lock();
            try {
                while (true) {
                    // Coverage is checked again after every wakeup, so spurious or unrelated
                    // signals only lead to another wait for the remaining time.
                    if (this.open.get() && this.coveredEnd(start) < end) {
                        long remaining = deadline - System.nanoTime();
                        if (remaining <= 0L) {
                            break;
                        }
                        try {
                            this.dataReady.awaitNanos(remaining);
                            continue;
                        } catch (InterruptedException ie) {
                            Thread.currentThread().interrupt();
                            waitOk = this.coveredEnd(start) >= end;
                            break;
                        }
                    }
                    waitOk = this.open.get() && this.coveredEnd(start) >= end;
                    break;
                }
            } finally {
                lock$iv.unlock();
            }
            // A timed-out wait, or a close during the wait, returns 0 bytes and leaves
            // playPosition unchanged.
            if (!waitOk) {
                Log.e("MediaRangeCache", "onRead cache miss timeout start=" + start + " end=" + end + " anchor=" + anchorSnapshot.get() + " covered=" + coveredBytes.get());
                ErrorReporter.report(StringBuilders.finish(new StringBuilder("Media cache not ready at ").append(start).append(".."), end, " (waited 2000ms)"));
                return 0;
            }
        }
        int size = (int) count;
        byte[] buf2 = new byte[size];
        lock$iv.lock();
        try {
            this.ensureOpen();
            // Checked again under the lock because eviction could have removed the span after the
            // wait ended.
            if (this.coveredEnd(start) < end) {
                throw new IOException("Media cache hole at " + start + ".." + end);
            }
            raf.seek(start);
            raf.readFully(buf2);
            this.playPosition = end;
            if (start < Math.max(0L, this.length - 1048576)) {
                // A jump more than 8 MiB past the anchor moves the anchor to start; otherwise it
                // advances to max(anchor, end). Example: anchor 0 and a read at 20 MiB set anchor
                // to 20 MiB; a read of [1 MiB, 1 MiB + 64 KiB) sets it to 1 MiB + 64 KiB.
                this.anchor = start > 8388608 + this.anchor ? start : Math.max(this.anchor, end);
            }
            // The pending span is cleared once covered so prefetchLoop goes back to read-ahead.
            if (this.pendingStart >= 0L && this.pendingEnd <= this.coveredEnd(this.pendingStart)) {
                this.pendingStart = -1;
                this.pendingEnd = -1;
            }
            this.publishStats();
        } finally {
            lock$iv.unlock();
        }
        // Filled after the lock is released; dst is only touched by the calling thread.
        dst.put(buf2);
        this.schedulePrefetch(false);
        return size;
    }

    /**
     * Blocks the calling thread until [from, needEnd) is cached. The outer loop skips cached
     * ranges and bounds each gap by the next cached start; the inner loop fetches the gap in
     * chunks of up to 256 KiB. Throws when closed, superseded, or when a gap yields no bytes.
     */
    public final void fillRange(long from, long needEnd) {
        try {
            long pos = from;
            while (pos < needEnd) {
                this.ensureOpen();
                if (this.superseded.get()) {
                    throw new InterruptedIOException("superseded");
                }
                ReentrantLock lock$iv = this.lock;
                RangeEntry hit;
                lock$iv.lock();
                try {
                    hit = this.findRange(pos);
                } finally {
                    lock$iv.unlock();
                }
                // Jumps past the range that covers pos.
                if (hit != null) {
                    pos = ((Number) hit.second).longValue();
                    continue;
                }

                long chunkEnd;
                lock$iv.lock();
                try {
                    // The gap ends where the next cached range begins, or at needEnd.
                    Long nextStart = this.ranges.ceilingKey(pos);
                    chunkEnd = nextStart == null || nextStart > needEnd ? needEnd : nextStart;
                } finally {
                    lock$iv.unlock();
                }

                long chunkCursor;
                if (pos < chunkEnd) {
                    byte[] buf2 = new byte[262144];
                    chunkCursor = pos;
                    while (chunkCursor < chunkEnd) {
                        this.ensureOpen();
                        long chunkAbs;
                        lock$iv.lock();
                        try {
                            // Checked again on each chunk because another thread, such as
                            // fillEdges alongside prefetch, may have filled part of the gap; the
                            // cursor then jumps to that range's end.
                            RangeEntry hole2 = this.findRange(chunkCursor);
                            if (hole2 != null && ((Number) hole2.second).longValue() > chunkCursor) {
                                chunkAbs = ((Number) hole2.second).longValue();
                                if (chunkCursor < chunkAbs) {
                                    chunkCursor = chunkAbs;
                                }
                            } else {
                                chunkAbs = chunkCursor;
                            }
                        } finally {
                            lock$iv.unlock();
                        }
                        if (chunkAbs >= chunkEnd) {
                            break;
                        }

                        // At most 256 KiB, the size of the reusable buffer.
                        int chunkLen = (int) Math.min(262144L, chunkEnd - chunkAbs);
                        AtomicReference<ExecutorService> executorRef = this.smbExecutor;
                        ExecutorService exx = executorRef.get();
                        if (exx == null || exx.isShutdown()) {
                            ExecutorService old = executorRef.getAndSet(Executors.newSingleThreadExecutor(new DefaultThreadFactory(3)));
                            if (old != null) {
                                old.shutdownNow();
                            }
                        }

                        exx = executorRef.get();
                        if (exx == null) {
                            throw new InterruptedIOException("smbExecutor unavailable");
                        }
                        if (exx.isShutdown()) {
                            throw new InterruptedIOException("smbExecutor shut down");
                        }

                        SeekableByteChannel channel;
                        synchronized (this.channelLock) {
                            channel = this.delegate;
                        }
                        Future<?> futx;
                        try {
                            futx = exx.submit(new ChunkReadTask(channel, chunkAbs, buf2, chunkLen, 1));
                        } catch (RejectedExecutionException e) {
                            InterruptedIOException rejected = new InterruptedIOException("smbExecutor rejected");
                            rejected.initCause(e);
                            throw rejected;
                        }

                        int n;
                        try {
                            n = ((Number) futx.get(6000L, TimeUnit.MILLISECONDS)).intValue();
                        } catch (TimeoutException e) {
                            futx.cancel(true);
                            Log.e("MediaRangeCache", "SMB chunk TIMEOUT 6000ms at offset=" + chunkAbs + " \u2014 reopening");
                            if (!this.recoverRemote("chunk-timeout@" + chunkAbs)) {
                                SocketTimeoutException timeout = new SocketTimeoutException(Coroutines.withPrefix(chunkAbs, "SMB chunk timeout at "));
                                timeout.initCause(e);
                                throw timeout;
                            }
                            n = this.fetchChunk(chunkAbs, chunkLen, buf2);
                        } catch (ExecutionException e) {
                            // Non-I/O failures are wrapped and thrown without recovery; I/O
                            // failures get one reconnect and retry, or the original exception is
                            // rethrown.
                            Throwable cause = e.getCause();
                            if (!(cause instanceof IOException)) {
                                throw new IOException(cause != null ? cause : e);
                            }
                            if (!this.recoverRemote("chunk-io@" + cause.getMessage())) {
                                throw cause;
                            }
                            n = this.fetchChunk(chunkAbs, chunkLen, buf2);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw (InterruptedIOException) new InterruptedIOException().initCause(e);
                        }

                        // A non-positive count ends this gap; if no bytes came at all, the check
                        // after the loop throws.
                        if (n <= 0) {
                            break;
                        }

                        long got;
                        lock$iv.lock();
                        try {
                            this.ensureOpen();
                            // The file write and the range update happen under one lock hold, so a
                            // reader never sees a range whose bytes are not yet written.
                            this.raf.seek(chunkAbs);
                            this.raf.write(buf2, 0, n);
                            got = n;
                            chunkCursor = chunkAbs + got;
                            this.addRange(chunkAbs, chunkCursor);
                            this.cachedBytes += got;

                            // Keep the cache file under 512 MiB.
                            while (this.cachedBytes > 536870912L && this.ranges.size() > 1) {
                                // Each pass drops one range not holding the anchor; ranges are
                                // disjoint, so with more than one range at least one can go.
                                this.evictNearest(this.anchor);
                            }

                            this.publishStats();
                            // Wakes readers waiting in read for this data.
                            this.dataReady.signalAll();
                        } finally {
                            lock$iv.unlock();
                        }

                        this.lastProgressMillis.set(System.currentTimeMillis());
                        long total = this.bytesSinceRecycle.addAndGet(got);
                        // Persist the range map each time another 16 MiB has been fetched.
                        if (total % 16777216L < got) {
                            // The remainder is below got only when this chunk crossed a multiple
                            // of 16 MiB. Example: got 256 KiB and total moving from 16 MiB − 128
                            // KiB to 16 MiB + 128 KiB leaves 128 KiB, so a snapshot is taken.
                            RangeSnapshot persist;
                            lock$iv.lock();
                            try {
                                if (this.ranges.isEmpty()) {
                                    persist = null;
                                } else {
                                    persist = new RangeSnapshot(this.file, new TreeMap<>(this.ranges), this.cachedBytes, this.length, System.currentTimeMillis());
                                }
                            } finally {
                                lock$iv.unlock();
                            }

                            if (persist != null) {
                                // Started on its own daemon thread so the fetch loop does not wait
                                // for the snapshot to be written.
                                Thread persistThread = new Thread(new DispatchTask(21, this, persist), "MediaRangePersist");
                                persistThread.setDaemon(true);
                                persistThread.start();
                            }
                        }

                        // After 48 MiB without a reconnect the connection is recycled.
                        // recoverRemote resets the counter itself on success and on failure, but
                        // not when it returns early, so the counter is reset here for a false
                        // result.
                        if (total >= 50331648L && !this.recovering.get()) {
                            Log.i("MediaRangeCache", "proactive SMB recycle after " + total + " bytes at offset=" + chunkAbs);
                            if (!this.recoverRemote("proactive-recycle@" + chunkAbs)) {
                                this.bytesSinceRecycle.set(0L);
                            }
                        }
                    }
                } else {
                    chunkCursor = pos;
                }

                // A gap that yielded no data would otherwise make the outer loop spin at the same
                // offset.
                if (chunkCursor <= pos) {
                    throw new IOException("SMB returned no data at " + pos + " (size=" + this.length + ")");
                }

                pos = chunkCursor;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final long size() {
        this.ensureOpen();
        return this.length;
    }

    /**
     * Returns the range holding offset using half-open bounds. Example: with {0→100},
     * findRange(99) returns that range and findRange(100) returns null.
     */
    public final RangeEntry findRange(long offset) {
        Map.Entry<Long, Long> entry = this.ranges.floorEntry(offset);
        return (entry == null || offset >= entry.getValue()) ? null : new RangeEntry(entry.getKey(), entry.getValue());
    }

    /**
     * Only fillRange writes to the backing file; channel writes and truncation are refused.
     */
    @Override
    public final SeekableByteChannel truncate(long sz) {
        throw new UnsupportedOperationException("Media cache is read-only");
    }

    @Override
    public final int write(ByteBuffer src) {
        throw new UnsupportedOperationException("Media cache is read-only");
    }

    /**
     * Only an SmbPath source has a session to invalidate; errors are swallowed because this runs
     * while another failure is already being reported.
     */
    public final void closeSmbSession() {
        ContentUri source = this.dataSource;
        try {
            if (source instanceof SmbPath) {
                SmbSessions.invalidateSession(((SmbPath) source).fileSystem.authority);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs until closed, superseded or disabled. Each pass consumes a recover request, plans one
     * chunk under the lock, fetches it with fillRange and loops straight away; failures back off
     * and idle passes sleep. The waiting reader's span is served before read-ahead.
     */
    public final void prefetchLoop() {
        int failures = 0;
        long lastHeartbeat = 0L;
        while (this.open.get()) {
            boolean active = false;
            if (!this.superseded.get()) {
                ReentrantLock lock$iv = this.lock;
                lock$iv.lock();
                try {
                    active = this.prefetchEnabled;
                } finally {
                    lock$iv.unlock();
                }
            }
            if (!active) {
                Log.i("MediaRangeCache", "prefetch loop exit (stopped)");
                break;
            }
            // Recovery runs here on the prefetch thread, which keeps signalRecover non-blocking.
            if (this.recoverRequested.compareAndSet(true, false)) {
                this.recoverRemote("prefetch-signaled");
            }
            PrefetchPlan plan;
            ReentrantLock lock$iv = this.lock;
            lock$iv.lock();
            try {
                long pending = this.pendingStart;
                if (pending >= 0L && this.coveredEnd(pending) < this.pendingEnd) {
                    // A reader is waiting: fetch the next chunk of its span first.
                    long covered = this.coveredEnd(this.pendingStart);
                    // Starts at the pending start or the end of the data already contiguous from
                    // it, whichever is later.
                    long from = this.pendingStart;
                    if (covered >= from) {
                        from = covered;
                    }
                    long stop = this.pendingEnd;
                    long to = Math.min(from + 262144L, stop);
                    plan = new PrefetchPlan(from, to, 0L, from, this.anchor, stop, true);
                } else {
                    // Files up to 256 MiB are cached whole, larger ones 128 MiB ahead of the anchor.
                    boolean wholeFile = this.length <= 268435456L;
                    long base = wholeFile ? 0L : this.anchor;
                    long covered = this.coveredEnd(base);
                    long target = this.length;
                    if (!wholeFile) {
                        // Example: length 1 GiB with anchor 300 MiB gives base 300 MiB and target
                        // 428 MiB, clipped to the file length near its end.
                        long limit = base + 134217728L;
                        if (limit <= target) {
                            target = limit;
                        }
                    }
                    if (covered >= target) {
                        // Nothing left to fetch: a negative start skips the fetch and the pass
                        // sleeps 200 ms.
                        plan = new PrefetchPlan(-1L, -1L, 200L, covered, base, target, false);
                    } else {
                        plan = new PrefetchPlan(covered, Math.min(covered + 262144L, target), 0L, covered, base, target, false);
                    }
                }
                this.coveredBytes.set(plan.covered);
                this.anchorSnapshot.set(plan.anchor);
                this.playSnapshot.set(this.playPosition);
            } finally {
                lock$iv.unlock();
            }
            long now = System.currentTimeMillis();
            // A heartbeat is logged at most every 2 s.
            if (now - lastHeartbeat >= 2000L) {
                Log.i("MediaRangeCache", "prefetch hb covered=" + plan.covered + " target=" + plan.target + " anchor=" + plan.anchor + " urgent=" + plan.urgent + " play=" + this.playPosition + " open=" + this.open.get());
                lastHeartbeat = now;
            }
            long start = plan.start;
            if (start >= 0L && plan.end > start) {
                try {
                    long began = System.currentTimeMillis();
                    this.fillRange(plan.start, plan.end);
                    long took = System.currentTimeMillis() - began;
                    if (took >= 5000L) {
                        Log.w("MediaRangeCache", "prefetch slow chunk " + took + "ms at " + plan.start + ".." + plan.end);
                    }
                    // Logs only when the chunk crosses a 16 MiB boundary. Example: start 16 MiB −
                    // 256 KiB and end 16 MiB give quotients 0 and 1, so it logs.
                    if (plan.end / 16777216L != plan.start / 16777216L) {
                        Log.i("MediaRangeCache", "prefetch filled through " + plan.end + " / " + this.length + " (anchor=" + plan.anchor + ")");
                    }
                    failures = 0;
                    continue;
                } catch (Throwable e) {
                    // Once closed or superseded, an error just ends the loop without logging.
                    if (!this.open.get() || this.superseded.get()) {
                        return;
                    }
                    // Cancellation, executor rejection and superseding arrive as
                    // InterruptedIOException; the interrupt flag is cleared so the fixed 400 ms
                    // sleep is not cut short at once.
                    if (e instanceof InterruptedIOException) {
                        Thread.interrupted();
                        failures++;
                        Log.w("MediaRangeCache", StringBuilders.open(failures, "prefetch interrupted (", ") at ").append(plan.start).toString());
                        try {
                            Thread.sleep(400L);
                        } catch (InterruptedException ie) {
                            if (this.open.get()) {
                                Thread.interrupted();
                            }
                        }
                    } else {
                        failures++;
                        Log.w("MediaRangeCache", StringBuilders.open(failures, "prefetch fill failed (", ") at ").append(plan.start).append("..").append(plan.end).append(": ").append(e.getClass().getSimpleName()).append(": ").append(e.getMessage()).toString(), e);
                        // Linear backoff of 400 ms per consecutive failure, capped at 4 s: three
                        // failures wait 1200 ms, ten or more wait 4000 ms.
                        long backoff = Math.min(failures * 400L, 4000L);
                        try {
                            Thread.sleep(backoff);
                        } catch (InterruptedException ie) {
                            if (this.open.get()) {
                                Thread.interrupted();
                            }
                        }
                    }
                    continue;
                }
            }
            // An idle pass counts as progress, so a fully cached file is not reported as stalled.
            this.lastProgressMillis.set(System.currentTimeMillis());
            // Sleeps at least 200 ms even when the plan asks for less.
            long delay = Math.max(plan.delayMs, 200L);
            try {
                Thread.sleep(delay);
            } catch (InterruptedException ie) {
                if (this.open.get()) {
                    Thread.interrupted();
                }
            }
        }
    }

    @Override
    public final long position() {
        // Read under the lock; throws once the cache is closed.
        ReentrantLock lock$iv = this.lock;
        lock$iv.lock();
        try {
            this.ensureOpen();
            return this.playPosition;
        } finally {
            lock$iv.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
