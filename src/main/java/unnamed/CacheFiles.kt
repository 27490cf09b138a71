/*
 * Persists media range cache snapshots as text index files, names them by the SHA-1 of a cache
 * key, and expires them after 24 hours. It also reports on live cache sessions and nudges stalled
 * ones. saveDetached writes four header lines (fingerprint, byte count, save time, capture-file
 * path), then one "start,end" line per range. loadDetached reads that layout back and accepts it
 * only when the fingerprint matches and the capture file still exists. cleanupDetached prunes
 * in-memory snapshots and old files. The other members are small implementations of unrelated
 * interfaces; hasFreeSlots shares throttled counters in FileLimitState under its lock.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.system.OsConstants
import android.util.Log
import androidx.preference.Preference
import com.hierynomus.protocol.commons.buffer.Buffer.BufferException
import com.mengniu.files.settings.PathPreference
import kotlinx.coroutines.delay
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import java.security.MessageDigest
import java.util.TreeMap
import java.util.concurrent.Executor
import net.schmizz.sshj.common.SSHException
import okhttp3.HttpUrl
import okio.Buffer
import okio.Path

/**
 * Disk persistence helpers for the media range cache, together with several small
 * service implementations.
 */
class CacheFiles : ByteService, FileSlotGate, ListingStore, SizeCheck, PacketParser,
    ExceptionWrapper, ValueSupplier, ConfigWrapper, Preference.SummaryProvider<Preference>, ComponentInstanceFactory,
    MessageInfoSource, StackTraceTrimmer {

    companion object {

        @JvmField
        var shared: SharedHolder? = null

        /**
         * The class declares no instance fields, so these six instances behave identically.
         */
        @JvmField
        val first = CacheFiles()

        @JvmField
        val second = CacheFiles()

        @JvmField
        val third = CacheFiles()

        @JvmField
        val fourth = CacheFiles()

        @JvmField
        val fifth = CacheFiles()

        @JvmField
        val sixth = CacheFiles()

        /**
         * Builds a one-line status for every open cache. It also signals recovery on any session
         * that qualifies as stalled, so calling it has side effects beyond reporting.
         */
        @JvmStatic
        fun sessionSummary(): String {
            val caches = MediaRangeCache.openCaches.values.map { it as MediaRangeCache }
            if (caches.isEmpty()) return "sessions=0"
            val parts = caches.map { session ->
                val stall = System.currentTimeMillis() - session.lastProgressMillis.get()
                // takeLast(8) keeps the last eight characters, or the whole name if it is shorter.
                val id = session.file.name.takeLast(8)
                val part = "cache=$id open=${session.open.get()} prefetch=${session.prefetchEnabled} "
                val state = "recovering=${session.recovering.get()} stalled=${stall}ms "
                val counts = "covered=${session.coveredBytes.get()} play=${session.playSnapshot.get()}"
                val status = part + state + counts
                // A poke needs the session open, prefetching and not superseded, with no progress
                // for at least 10 s. For example, a stall of 12000 ms pokes, while 9999 ms only
                // reports.
                if (session.open.get() && session.prefetchEnabled &&
                    !session.superseded.get() && stall >= 10_000L
                ) {
                    Log.e(
                        "MediaRangeCache",
                        "keep-alive poke after ${stall}ms stall",
                    )
                    session.signalRecover("keep-alive-poke@${stall}ms")
                }
                status
            }
            // Sessions are joined with " | ", giving e.g. "sessions=2 cache=... | cache=...".
            return "sessions=${caches.size} " + parts.joinToString(" | ")
        }

        /**
         * Only builds the path; the directory is not created here, and saveDetached calls mkdirs
         * before writing.
         */
        @JvmStatic
        fun cacheFile(context: Context, key: String): File {
            val digest = sha1Hex(key)
            val cacheDir = File(context.cacheDir, "media_range_cache")
            val file = File(cacheDir, "$digest.idx")
            return file
        }

        @JvmStatic
        fun sha1Hex(value: String): String {
            val md = MessageDigest.getInstance("SHA-1")
            // toByteArray encodes the key as UTF-8.
            val digest = md.digest(value.toByteArray())
            // %02x renders each byte, including negative ones, as two lowercase hex digits, so the
            // 20-byte digest becomes 40 characters.
            val encoded = digest.joinToString("") { "%02x".format(it) }
            return encoded
        }

        /**
         * Load detached ranges from disk (persisted across sessions). Accepts snapshots within 24h.
         */
        @JvmStatic
        fun loadDetached(context: Context, cacheKey: String, key: Long): RangeSnapshot? {
            try {
                val file = cacheFile(context, cacheKey)
                if (!file.exists()) return null
                // Any parse failure below, such as a non-numeric header, is caught at the end and
                // turns into a null result.
                val lines = file.readLines()
                // At least the four header lines must be present; range lines are optional at this
                // point.
                if (!(lines.size >= 4)) return null
                val cachedKey = lines[0].toLong()
                val bytes = lines[1].toLong()
                val timestamp = lines[2].toLong()
                val capturePath = File(lines[3])
                // A fingerprint that differs from the caller's key, or a capture file that has
                // vanished, means the snapshot cannot be reused.
                if (!(cachedKey == key && capturePath.exists())) return null
                // 24h expiry for persisted cache
                if (System.currentTimeMillis() - timestamp > 86_400_000) {
                    // An expired snapshot deletes both the index file and its capture file, so a
                    // later load finds nothing.
                    file.delete()
                    capturePath.delete()
                    return null
                }
                val ranges = TreeMap<Long, Long>()
                // Lines without exactly two comma-separated parts are skipped. A line with two
                // non-numeric parts throws instead, which fails the whole load.
                for (i in 4 until lines.size) {
                    val parts = lines[i].split(",")
                    if (parts.size == 2) {
                        ranges[parts[0].toLong()] = parts[1].toLong()
                    }
                }
                // A header with no usable ranges counts as no snapshot.
                if (ranges.isEmpty()) return null
                Log.i(
                    "MediaRangeCache",
                    "media cache loaded from disk bytes=$bytes ranges=${ranges.size}",
                )
                return RangeSnapshot(capturePath, ranges, bytes, cachedKey, timestamp)
            } catch (e: Exception) {
                Log.w("MediaRangeCache", "loadDetachedFromDisk failed: ${e.message}")
                return null
            }
        }

        /** Save detached ranges to disk. */
        @JvmStatic
        fun saveDetached(context: Context, cacheKey: String, tb: RangeSnapshot) {
            try {
                val file = cacheFile(context, cacheKey)
                // Creates the media_range_cache directory on first save.
                file.parentFile?.mkdirs()
                val sb = StringBuilder()
                sb.append(tb.sourceFingerprint).append('\n')
                sb.append(tb.cachedBytes).append('\n')
                sb.append(tb.savedAt).append('\n')
                sb.append(tb.file.absolutePath).append('\n')
                // Ranges are written in map iteration order, which is ascending start for the
                // TreeMap that loadDetached builds.
                for ((start, end) in tb.ranges) sb.append(start).append(',').append(end).append('\n')
                // writeText replaces any earlier index for the same key.
                file.writeText(sb.toString())
            } catch (e: Exception) {
                Log.w("MediaRangeCache", "saveDetachedToDisk failed: ${e.message}")
            }
        }

        /**
         * Clean up stale caches: release expired detached entries and old cache files.
         */
        @JvmStatic
        fun cleanupDetached(context: Context) {
            val now = System.currentTimeMillis()
            // Uses an explicit iterator so entries can be removed during the walk.
            val iter = MediaRangeCache.detachedCaches.entries.iterator()
            while (iter.hasNext()) {
                val entry = iter.next() as Map.Entry<*, *>
                // In-memory detached snapshots last only 30 s, whereas files on disk survive 24 h.
                if (now - (entry.value as RangeSnapshot).savedAt > 30_000L) {
                    iter.remove()
                }
            }
            // Clean up old cache files from disk (>24h)
            val cacheDir = File(context.cacheDir, "media_range_cache")
            // listFiles returns null when the directory does not exist, and the scan is then
            // skipped. Every file here is judged by its last-modified time, whether it is an index
            // or a capture file.
            cacheDir.listFiles()?.forEach { file ->
                if (now - file.lastModified() > 86_400_000) {
                    file.delete()
                }
            }
        }

        @JvmStatic
        fun parsePath(path: String): Path {
            val buffer = Buffer()
            buffer.writeUtf8(path)
            return PathParser.toPath(buffer, false)
        }

        /** Convert a local File to a Path. */
        @JvmStatic
        fun File.toRemotePath(): Path = parsePath(toString())

        @JvmStatic
        fun fileType(mode: Int): FileType {
            // A valid st_mode matches at most one of these type tests; any other type bits map to
            // UNKNOWN.
            return if (OsConstants.S_ISDIR(mode)) {
                FileType.DIRECTORY
            } else if (OsConstants.S_ISCHR(mode)) {
                FileType.CHARACTER_DEVICE
            } else if (OsConstants.S_ISBLK(mode)) {
                FileType.BLOCK_DEVICE
            } else if (OsConstants.S_ISREG(mode)) {
                FileType.REGULAR_FILE
            } else if (OsConstants.S_ISFIFO(mode)) {
                FileType.FIFO
            } else if (OsConstants.S_ISLNK(mode)) {
                FileType.SYMBOLIC_LINK
            } else if (OsConstants.S_ISSOCK(mode)) {
                FileType.SOCKET
            } else {
                FileType.UNKNOWN
            }
        }

        /**
         * Locks the whole file, retrying with a doubling back-off while the lock fails with
         * "Resource deadlock would occur"; a final attempt is made once the back-off exceeds 60 s.
         */
        @JvmStatic
        suspend fun lockWithRetry(output: FileOutputStream): FileLock {
            // The wait doubles from 10 ms up to 40960 ms, giving 13 failed attempts and about 82 s
            // of total delay. Once backoff reaches 81920, the loop exits.
            var backoff = 10L
            while (backoff <= 60_000) {
                try {
                    // An exclusive lock over the whole possible file range.
                    return output.channel.lock(0, Long.MAX_VALUE, false)
                } catch (e: IOException) {
                    val message = e.message
                    // Only the deadlock error is retried; every other IOException propagates
                    // immediately.
                    if (message == null || !message.contains("Resource deadlock would occur")) throw e
                    delay(backoff)
                    backoff *= 2
                }
            }
            // The last attempt is not caught, so a failure here reaches the caller.
            return output.channel.lock(0, Long.MAX_VALUE, false)
        }

        @JvmStatic
        fun appendPairs(list: List<*>, builder: StringBuilder) {
            // The list alternates names and values, so it is read two elements at a time.
            for (idx in 0 until list.size step 2) {
                val name = list[idx] as String
                val value = list[idx + 1] as String?
                if (idx > 0) builder.append('&')
                builder.append(name)
                // A null value writes the bare name. For example, ["a","1","b",null] yields
                // "a=1&b", with no escaping.
                if (value != null) {
                    builder.append('=')
                    builder.append(value)
                }
            }
        }
    }

    fun verbose(message: String) {
        // isLoggable lets WARN and above through unconditionally, while VERBOSE and DEBUG need the
        // tag enabled in the system log settings.
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun warn(message: String, throwable: Exception) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, throwable)
        }
    }

    fun debug(message: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun isLoggable(level: Int): Boolean {
        val isLoggable = Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
        return isLoggable
    }

    override fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        // Offset and length must lie within bytes, or arraycopy throws.
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
    }

    override fun provideSummary(preference: Preference): CharSequence {
        val pp = preference as PathPreference
        val remotePath = pp.contentUri
        val labels = SizeValue.currentValue(NetworkRegistry.labels) as Map<*, *>
        // A registered label provider for the content URI takes precedence. The fallback label is
        // used when there is none or it returns null.
        val provider = labels[remotePath] as LabelProvider?
        if (provider != null) {
            val context = pp.context
            val label = provider.label(context)
            if (label != null) return label
        }
        return PathLabels.fallbackLabel(remotePath)
    }

    override fun create(container: StateHolder): Any {
        // Resolves the Executor registered under the BackgroundQualifier key and hands it to
        // ExecutorHolder.
        val ex = container.get(
            DependencyKey(
                BackgroundQualifier::class.java,
                Executor::class.java,
            ),
        ) as Executor
        val wrapped = ExecutorHolder(ex)
        return wrapped
    }

    override fun get(): Any = DefaultValue.instance

    override fun shutdown() {
        // Nothing to release.
    }

    override fun collapseRepeats(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each element to the index where it was last seen, which gives the candidate length
        // of a repeating run.
        val map = HashMap<StackTraceElement, Int>()
        val newElements: Array<StackTraceElement> = elements.clone()
        var i = 0
        var j = 0
        var repeatCount = 1
        while (i < elements.size) {
            val element = elements[i]
            val current = i
            var isRepeatedSequence = false
            var subSequenceLength = 0
            val matchStartIndex = map[element]
            if (matchStartIndex != null) {
                // A repeat of element X at index i, last seen at m, means the run elements[m until
                // i] may be repeating.
                subSequenceLength = i - matchStartIndex

                // A repeat is only possible when the whole sequence fits in the remaining elements
                if (i + subSequenceLength <= elements.size) {
                    isRepeatedSequence = true

                    // Compares the values in the current index with the values in the matchStartIndex
                    for (k in 0 until subSequenceLength) {
                        if (elements[matchStartIndex + k] != elements[i + k]) {
                            isRepeatedSequence = false
                            break
                        }
                    }
                }
            }

            if (isRepeatedSequence) {
                // Only the first repetitions of the sequence are kept
                if (repeatCount < 10) {
                    // Each kept repetition is copied whole. Once repeatCount reaches 10, further
                    // repetitions in the same streak are dropped.
                    System.arraycopy(elements, i, newElements, j, subSequenceLength)
                    j += subSequenceLength
                    repeatCount++
                }
                // We can skip ahead the length of the sub-sequence
                i += subSequenceLength - 1
            } else {
                newElements[j++] = elements[i]
                // Any element that does not repeat ends the streak, so a later repeating run gets
                // its own budget of copies.
                repeatCount = 1
            }

            // Only the run's first element has its position recorded; elements skipped inside a
            // run are not remapped.
            map[element] = current
            i++
        }

        // The original array is returned when nothing was dropped.
        return if (j < elements.size) {
            newElements.copyOfRange(0, j)
        } else {
            elements
        }
    }

    @Throws(BufferException::class)
    override fun read(bs: ByteArray): ReceivedPacket = BufferReader(bs)

    override fun isMessageType(c: Class<*>): Boolean = MessageBase::class.java.isAssignableFrom(c)

    override fun hasFreeSlots(): Boolean = synchronized(FileLimitState.lock) {
        // The post-increment compares the old count, so the directory is recounted every 31st call
        // or after 30 s, whichever comes first. Between recounts the cached answer is reused.
        if (FileLimitState.checkCount++ >= 30 ||
            SystemClock.uptimeMillis() > FileLimitState.lastCheckMillis + 30_000
        ) {
            FileLimitState.checkCount = 0
            FileLimitState.lastCheckMillis = SystemClock.uptimeMillis()
            // A listing that returns null counts as empty, which reports room available; otherwise
            // fewer than 800 entries is required.
            FileLimitState.underLimit =
                (FileLimitState.directory.list() ?: emptyArray()).size < 800
        }
        FileLimitState.underLimit
    }

    // Protocol id bytes 0xFE 'S' 'M' 'B'
    override fun matchesAny(incomingByteArray: ByteArray): Boolean =
        incomingByteArray[0] == (-2).toByte() &&
            incomingByteArray[1] == 83.toByte() &&
            incomingByteArray[2] == 77.toByte() &&
            incomingByteArray[3] == 66.toByte()

    /**
     * Nothing is ever cached: lookups always miss and saves are discarded.
     */
    override fun fileListFor(request: HttpUrl): List<Any?> = emptyList()

    override fun saveFileList(request: HttpUrl, list: List<Any?>) {
        // Nothing is stored.
    }

    /**
     * Construction runs while holding the config's monitor.
     */
    override fun wrap(config: UserConfig): SyncWrapper = synchronized(config) { SyncWrapper(config, 0) }

    override fun bothExceedLimit(args: SizeHolder): Boolean {
        val first = args.width
        // A dimension that is not FixedSize counts as unbounded. So both sides must exceed 100 px
        // or be non-fixed; a width of FixedSize(50) gives false.
        if ((if (first is FixedSize) first.px else Int.MAX_VALUE) > 100) {
            val second = args.height
            if ((if (second is FixedSize) second.px else Int.MAX_VALUE) > 100) {
                return true
            }
        }
        return false
    }

    override fun isEnabled(): Boolean = true

    /**
     * An SSHException passes through unchanged; anything else is wrapped in one.
     */
    override fun toSshException(e: Exception): Throwable = if (e is SSHException) e else SSHException(e)

    override fun messageInfo(c: Class<*>): MessageTypeInfo? {
        if (MessageBase::class.java.isAssignableFrom(c)) {
            try {
                val defaultInstance =
                    MessageBase.defaultInstanceOf(
                        c.asSubclass(MessageBase::class.java),
                    )

                // A failure to build the info is logged and yields null, not an exception.
                return defaultInstance.buildInfo(3) as MessageTypeInfo
            } catch (e: Exception) {
                ErrorReporting.logError("Unable to get message info for " + c.getName(), e)
                return null
            }
        } else {
            // Non-message classes are reported as unsupported, and null is returned if that call
            // returns.
            Checks.unsupported("Unsupported message type: " + c.getName())
            return null
        }
    }
}
