@file:JvmName("CompatUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.location.Address
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.hierynomus.protocol.commons.EnumWithValue
import com.mengniu.files.R
import com.mengniu.files.provider.archive.ArchivePath
import com.mengniu.files.provider.common.InvalidFileNameException
import com.mengniu.files.provider.ftp.client.NegativeReplyCodeException
import com.mengniu.files.provider.sftp.client.PublicKeyAuthentication
import java8.nio.file.AccessDeniedException
import java8.nio.file.FileSystemException
import java8.nio.file.NoSuchFileException
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.io.StringReader
import java.util.EnumSet
import java.util.NoSuchElementException
import java.util.SortedSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.internal.AbortFlowException
import okhttp3.internal.closeQuietly
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.schmizz.sshj.userauth.keyprovider.FileKeyProvider

/**
 * Two nulls are equal, and null never equals non-null. Otherwise o1's equals decides.
 */
fun equalsNullable(o1: Any?, o2: Any?): Boolean = o1 === o2 || (o1 != null && o2 != null && o1 == o2)

/**
 * 2..36 covers the digits 0-9 plus the 26 letters.
 */
fun checkRadix(radix: Int): Unit =
    require(radix in 2..36) { "radix $radix was not in valid range ${IntRange(2, 36)}" }

/**
 * Only sorted sets and SortedIterable expose a comparator. Any other collection returns false.
 * A SortedSet without a comparator uses natural order, so NaturalOrderComparator.INSTANCE stands
 * for it.
 */
fun isComparatorEqual(comparator: Comparator<*>, collection: Collection<*>): Boolean {
    val collectionComparator: Comparator<*> = when (collection) {
        is SortedSet<*> -> collection.comparator() ?: NaturalOrderComparator.INSTANCE
        is SortedIterable<*> -> collection.comparator
        else -> return false
    }
    return comparator == collectionComparator
}

fun SharedMutableState.requireValue(): Any? = currentValue()

fun copyInto(dest: ByteArray, offset: Int, src: ByteArray?) {
    if (src == null) {
        NullCheck.throwNullPointer("src == null")
        return
    }
    if (offset < 0) {
        ParsingUtil.throwIllegalArgument("offset hast to be >= 0")
        return
    }
    // Example: offset 2 with 3 source bytes needs a destination of at least 5.
    if (src.size + offset > dest.size) {
        ParsingUtil.throwIllegalArgument("src length + offset must not be greater than size of destination")
        return
    }
    for (i in src.indices) {
        dest[offset + i] = src[i]
    }
}

/**
 * Big-endian: the first byte is most significant. Example: size 2 with {0x01, 0x02} gives 258. The
 * `and 0xFF` stops a byte such as 0xFF from sign-extending to -1 and setting every higher bit.
 */
fun bytesToLong(bytesSize: Int, bytes: ByteArray?): Long {
    var i = 0L
    if (bytes == null) {
        NullCheck.throwNullPointer("in == null")
        return 0L
    }

    for (j in 0 until bytesSize) {
        i = i shl 8
        i = i or (bytes[j].toInt() and 0xFF).toLong()
    }
    return i
}

/**
 * Writes the low bytesSize bytes big-endian and drops higher ones. Example: size 2 and 258 give
 * {0x01, 0x02}. With ushr, positions beyond 8 bytes are filled with 0 even for negative input.
 */
fun longToBytes(bytesSize: Int, long: Long): ByteArray {
    var l: Long = long;
    val n = ByteArray(bytesSize)
    var i = bytesSize - 1;
    while (i >= 0) {
        n[i] = l.toByte()
        l = l ushr 8
        i--
    }
    return n
}

/**
 * Infix `and` binds tighter than `>`, so this tests (value and flag) > 0. One shared bit is
 * enough. Example: 0b0110 with a flag of 0b0011 gives 0b0010, so true.
 */
fun hasFlag(value: Long, flag: EnumWithValue<*>): Boolean {
    return value and flag.getValue() > 0
}

/**
 * Bits of value that match no constant are ignored. A value of 0 gives an empty set.
 */
fun <E : Enum<E>> bitsToEnumSet(value: Long, enumType: Class<E>): EnumSet<E>? {
    if (!EnumWithValue::class.java.isAssignableFrom(enumType)) {
        ParsingUtil.throwIllegalArgument("Can only be used with EnumWithValue enums.")
        return null;
    }
    val enumSet: EnumSet<E> = EnumSet.noneOf(enumType)
    for (e: E in enumType.enumConstants) {
        val r = e as EnumWithValue<*>
        if (hasFlag(value, r)) {
            enumSet.add(e)
        }
    }
    return enumSet
}

fun toFileSystemException(e: IOException, file: String?, other: String?): FileSystemException {
    if (e is NegativeReplyCodeException) {
        // FTP reply codes: 530/532 not logged in, 550 file unavailable, 553 file name not allowed
        val exception = when (e.replyCode) {
            530, 532 -> AccessDeniedException(file, other, e.message)
            550 -> NoSuchFileException(file, other, e.message)
            553 -> InvalidFileNameException(file, other, e.message)
            else -> FileSystemException(file, other, e.message)
        }
        // initCause may be set only once, so it is set here on the freshly built exception.
        exception.initCause(e)
        return exception
    }
    val exception = FileSystemException(file, other, e.message)
    exception.initCause(e)
    return exception
}

/**
 * Values are ORed, so overlapping flags collapse. An empty collection gives 0, and a null or
 * foreign element is rejected.
 */
fun enumSetToBits(enumSet: Collection<*>): Long {
    var value = 0L
    for (o: Any? in enumSet) {
        if (o is EnumWithValue<*>) {
            val y = o as EnumWithValue<*>?
            value = y!!.getValue() or value
        } else {
            ParsingUtil.throwIllegalArgument("Can only be used with EnumWithValue enums.")
            return 0
        }
    }
    return value
}

fun fitsInBits(index: Int, value: Long): Boolean {
    if (value < 0) {
        ParsingUtil.throwIllegalState("index must not be negative")
        return false
    }
    // True when value fits in index bits, i.e. value < 2^index. Example: index 8 accepts 255 and
    // rejects 256. shl uses only the low 6 bits of index, so index must stay within 0..63.
    return value < 1L shl index
}

fun getBytesOrDefault(preferences: ExtrasMap, key: ExtraKey, serializable: Serializable?): Any? {
    val value = preferences.map[key]
    // Byte arrays are copied so callers cannot change the stored array. A missing or null entry
    // gives the supplied default.
    return when (value) {
        is ByteArray -> value.copyOf()
        null -> serializable
        else -> value
    }
}

fun findEnumByValue(value: Long, enumType: Class<*>, default: DefaultEnumValue): EnumWithValue<*> {
    // enumType must be an enum whose constants implement EnumWithValue. When values repeat, the
    // first declared constant wins.
    for (enum: EnumWithValue<*> in enumType.enumConstants as Array<EnumWithValue<*>>) {
        if (enum.getValue() == value) {
            return enum
        }
    }
    return default
}

fun wrapExecutor(executor: Executor, future: CancellableFutureBase): Executor {
    // InlineExecutor is returned as is. Every other executor is wrapped together with the future.
    if (executor === InlineExecutor.INSTANCE) {
        return executor
    }
    return ExecutorWrapper(executor, future)
}

fun Context.getFilesDirSafe(): File? {
    var filesDir = this.filesDir
    if (filesDir == null) {
        // A null filesDir is retried once after 100 ms. The sleep blocks the calling thread.
        SystemClock.sleep(100)
        filesDir = this.filesDir
        if (filesDir == null) {
            ParsingUtil.throwIllegalState("getFilesDir returned null twice.")
            return null
        }
    }
    return filesDir
}

var shellCacheEnabled = false

val cachedShells = arrayOfNulls<com.topjohnwu.superuser.internal.a>(1)

fun getCachedShell(): com.topjohnwu.superuser.internal.a? {
    // The one-slot array also serves as the lock shared with cacheShell.
    synchronized(cachedShells) {
        val shell = cachedShells[0]
        if (shell != null) {
            // A negative status marks a shell that is no longer usable
            if (shell.status < 0) {
                // The stale shell is dropped from the slot, and this caller gets null too.
                cachedShells[0] = null
                return null
            }
        }
        return shell
    }
}

/**
 * While shellCacheEnabled is false the shell is not stored. The inner lock is still needed because
 * getCachedShell takes only that one.
 */
@Synchronized
fun cacheShell(shell: com.topjohnwu.superuser.internal.a) {
    if (shellCacheEnabled) {
        synchronized(cachedShells) {
            cachedShells[0] = shell
        }
    }
}

var defaultTaskScheduler: ShellHolder? = null

/**
 * The position of each attribute in these arrays is the index used to read the TypedArray obtained
 * with them, so entries must not be reordered.
 */
val vectorDrawableAttrs = intArrayOf(
    android.R.attr.name,
    android.R.attr.tint,
    android.R.attr.height,
    android.R.attr.width,
    android.R.attr.alpha,
    android.R.attr.autoMirrored,
    android.R.attr.tintMode,
    android.R.attr.viewportWidth,
    android.R.attr.viewportHeight
)

val vectorGroupAttrs = intArrayOf(
    android.R.attr.name,
    android.R.attr.pivotX,
    android.R.attr.pivotY,
    android.R.attr.scaleX,
    android.R.attr.scaleY,
    android.R.attr.rotation,
    android.R.attr.translateX,
    android.R.attr.translateY
)

val vectorPathAttrs = intArrayOf(
    android.R.attr.name,
    android.R.attr.fillColor,
    android.R.attr.pathData,
    android.R.attr.strokeColor,
    android.R.attr.strokeWidth,
    android.R.attr.trimPathStart,
    android.R.attr.trimPathEnd,
    android.R.attr.trimPathOffset,
    android.R.attr.strokeLineCap,
    android.R.attr.strokeLineJoin,
    android.R.attr.strokeMiterLimit,
    android.R.attr.strokeAlpha,
    android.R.attr.fillAlpha,
    android.R.attr.fillType
)

val clipPathAttrs = intArrayOf(
    android.R.attr.name,
    android.R.attr.pathData,
    android.R.attr.fillType
)

val drawableAttrs = intArrayOf(
    android.R.attr.drawable
)

val animatedVectorAttrs =
    intArrayOf(android.R.attr.name, android.R.attr.animation
)

val animatorAttrs = intArrayOf(
    android.R.attr.interpolator,
    android.R.attr.duration,
    android.R.attr.startOffset,
    android.R.attr.repeatCount,
    android.R.attr.repeatMode,
    android.R.attr.valueFrom,
    android.R.attr.valueTo,
    android.R.attr.valueType
)

val orderingAttrs =
    intArrayOf(android.R.attr.ordering)


val propertyValuesHolderAttrs =
    intArrayOf(android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.valueType, android.R.attr.propertyName)


val keyframeAttrs = intArrayOf(
    android.R.attr.value,
    android.R.attr.interpolator,
    android.R.attr.valueType,
    android.R.attr.fraction
)

val pathMotionAttrs =
    intArrayOf(android.R.attr.propertyName, android.R.attr.pathData, android.R.attr.propertyXName, android.R.attr.propertyYName)

fun buildStateMap(`as`: Set<KeyState?>): KeyStateBuilder? {
    val stateMapBuilder = KeyStateBuilder()
    stateMapBuilder.policy = defaultMergePolicy
    // Each key ends up in exactly one map: repeating keys in repeatedValues, others in
    // singleValues. The key is removed from the other map. A duplicate key just resets its value.
    for (a: KeyState? in `as`) {
        Checks.checkNotNull("key", a)
        val c = a!!.repeating
        val b = stateMapBuilder.repeatedValues
        val a1 = stateMapBuilder.singleValues
        if (c) {
            if (c) {
                a1.remove(a)
                b[a] = KeyStateBuilder.EMPTY_VALUES
            } else {
                ParsingUtil.throwIllegalArgument("key must be repeating")
                return null
            }
        } else {
            b.remove(a)
            a1[a] = KeyStateBuilder.EMPTY_VALUE
        }
    }
    return stateMapBuilder
}

val emptyObjectHolder = CacheFiles()

val emptyBytes = ByteArray(0)

val emptyClasses = arrayOfNulls<Class<*>>(0)

val emptyObjects = arrayOfNulls<Any>(0)

val defaultStatePolicy = StatePolicy(1)

val defaultMergePolicy = StateMergePolicy(1)

fun getArchiveRoot(cr: ContentUri): ContentUri? {
    return if (cr is ArchivePath) {
        cr.archiveFileSystem.archiveFile
    } else {
        ErrorLog.failWrongType(cr)
        null
    }
}

fun ViewGroup.createFastScroller(): FastScrollController? {
    context.requireDrawable(R.drawable.afs_track)
    context.requireDrawable(R.drawable.afs_thumb)
    val mdTrackDrawable: Drawable = context.requireDrawable(R.drawable.afs_md2_track)
    val mdThumbDrawable: Drawable = context.requireDrawable(R.drawable.afs_md2_thumb)
    val style = FastScrollDefaultsHolder.DEFAULT_STYLE

    val helper: FastScrollHelper
    // FastScrollable is checked first so a RecyclerView subclass that supplies its own helper is
    // not given the default one.
    if (this is FastScrollable) {
        helper = this.getViewHelper()
    } else if (this is RecyclerView) {
        helper = RecyclerViewFastScrollHelper(this)
    } else if (this is NestedScrollView) {
        ParsingUtil.throwUnsupported("Please use FastScrollNestedScrollView instead of NestedScrollViewfor fast scroll")
        return null
    } else if (this is ScrollView) {
        throw UnsupportedOperationException("Please use ${FastScrollHelperScroll::class.java.simpleName} instead of ScrollViewfor fast scroll")
    } else if (this is WebView) {
        throw UnsupportedOperationException("Please use ${FastScrollWebView::class.java.simpleName} instead of WebViewfor fast scroll")
    } else {
        ParsingUtil.throwUnsupported(this.javaClass.simpleName.plus(" is not supported for fast scroll"))
        return null
    }

    val scrollbarHelper = FastScrollScrollbarHelper(this)

    return FastScrollController(this,
        helper,
        mdTrackDrawable,
        mdThumbDrawable,
        style,
        scrollbarHelper
    )
}

fun deleteRecursively(file: File): Boolean {
    // Directories are emptied recursively, then deleted themselves
    if (file.isDirectory) {
        val listFiles: Array<File> = file.listFiles() ?: return false
        var z2 = true
        for (file2 in listFiles) {
            // The recursive call comes before && so every child is visited even after an earlier
            // failure.
            z2 = deleteRecursively(file2) && z2
        }
        return z2 && file.delete()
    }
    return file.delete()
}

fun Context.resolveColorAttr(colorAttr: Int): Int {
    val resolvedAttr = obtainStyledAttributes(intArrayOf(colorAttr))
    val result: ColorStateList?
    try {
        val colorRes = resolvedAttr.getResourceId(0, 0)
        // A color resource reference is resolved through ColorResources with this context. An
        // inline color is read directly. With neither, the result is 0.
        result = if (colorRes != 0) ColorResources.getColorStateList(this, colorRes)
        else resolvedAttr.getColorStateList(0)
    } finally {
        // The TypedArray is recycled even if resolving throws.
        resolvedAttr.recycle()
    }
    return result?.defaultColor ?: 0
}

fun isJobActive(db: ValueProvider): Boolean {
    // A context without a job counts as active.
    return db.getSource()[Attributes.JOB_KEY]?.isActive ?: true
}

/**
 * isSpaceChar also catches Unicode spaces, such as no-break space, that isWhitespace excludes.
 */
fun isWhitespaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

fun createCoroutineScope(context: CoroutineContext): CoroutineScopeImpl {
        return CoroutineScopeImpl(
            if (context[Attributes.JOB_KEY] == null) {
                // The scope always carries a Job so it can be cancelled. An existing job is kept.
                context + DefaultJob()
            } else context)
    }

fun withBuffer(flow: Flow<Any?>, capacity: Int): Flow<Any?>? {
    var actualCapacity: Int;
    val onBufferOverflow: BufferOverflow;
    // -1 maps to capacity 0 with DROP_OLDEST and -2 is passed through. Any other negative size is
    // rejected. Example: 64 gives (64, SUSPEND).
    if (capacity >= 0 || capacity == -2 || capacity == -1) {
        if (capacity == -1) {
            actualCapacity = 0
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        } else {
            actualCapacity = capacity
            onBufferOverflow = BufferOverflow.SUSPEND
        }
        // A flow that can fuse absorbs the new buffer settings instead of being wrapped again.
        if (flow !is BufferableFlow) return BufferedFlow(flow, EmptyCoroutineContext, actualCapacity, onBufferOverflow)
        return flow.fuse(EmptyCoroutineContext, actualCapacity, onBufferOverflow)
    }
    ParsingUtil.throwInvalidArgument("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity")
    return null
}

/**
 * Collects [flow] into [collector] and returns the exception thrown upstream, or null if collection
 * completed. Exceptions thrown by [collector] itself and cancellation of the current job are rethrown.
 */
suspend fun collectSafely(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
    val holder = ErrorHolder()
    try {
        flow.collect(TakeWhileCollector.HolderCollector(collector, holder))
    } catch (e: Throwable) {
        val fromDownstream = holder.value as Throwable?
        if (fromDownstream == null || fromDownstream != e) {
            val parentJob = coroutineContext[Attributes.JOB_KEY]
            val parentCause = if (parentJob != null && parentJob.isCancelled) parentJob.getCancellationException() else null
            // Cancellation of the enclosing job is rethrown as is, not returned as an upstream
            // error.
            if (parentCause == null || parentCause != e) {
                if (fromDownstream == null) {
                    return e
                }
                // If collector failed and upstream then reported cancellation, the error from collector wins and
                // the cancellation is attached as suppressed.
                if (e is CancellationException) {
                    fromDownstream.addSuppressed(e)
                    throw fromDownstream
                }
                e.addSuppressed(fromDownstream)
                throw e
            }
        }
        throw e
    }
    return null
}

/**
 * An empty flow yields null, the same as a flow whose first element is null.
 */
suspend fun firstOrNull(flow: Flow<Any?>): Any? {
    val result = ErrorHolder()
    val collector = FirstValueCollector(result, 1)
    try {
        flow.collect(collector)
    } catch (e: AbortFlowException) {
        // An abort owned by a different collector belongs to an outer operator and must keep
        // propagating.
        if (e.owner !== collector) throw e
        // The abort only stops the flow. If this coroutine was cancelled meanwhile, that
        // cancellation still surfaces here.
        JobChecks.ensureActive(coroutineContext)
    }
    return result.value
}

suspend fun first(flow: Flow<Any?>): Any? {
    // Sentinel that tells "no element" apart from a null element
    val noValue = FlowSymbols.NO_VALUE
    val result = ErrorHolder()
    result.value = noValue
    val collector = FirstValueCollector(result, 0)
    try {
        flow.collect(collector)
    } catch (e: AbortFlowException) {
        if (e.owner !== collector) throw e
        JobChecks.ensureActive(coroutineContext)
    }
    val value = result.value
    if (value === noValue) throw NoSuchElementException("Expected at least one element")
    return value
}

suspend fun produceAndCollect(flow: Flow<Any?>, block: Function2<Any?, Any?, Any?>) {
    withBuffer(
        ChannelProducer(
            ProducerContext(
                block,
                null,
                0
            ), flow, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND
        ), 0
    )!!.collect(DiscardingCollector.INSTANCE)
}

/**
 * With smoothScrollbarEnabled the result is the pixel span of the two views, capped at the total space. Without it, it
 * is the count of positions between them, inclusive. Example: positions 3 and 7 give 5.
 */
fun calculateItemCount(
    state: LayoutState,
    orientation: AxisHelper,
    view: View?,
    view1: View?,
    layoutManager: LayoutManagerUtils,
    smoothScrollbarEnabled: Boolean
): Int {

    if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || view == null || view1 == null) {
        return 0
    }
    return if (smoothScrollbarEnabled) {
        Math.min(
            orientation.getTotalSpace(),
            orientation.getDecoratedEnd(view1) - orientation.getDecoratedStart(view)
        )
    } else Math.abs(LayoutManagerUtils.getPosition(view) - LayoutManagerUtils.getPosition(view1)) + 1
}

/**
 * In the pixel mode the offset is the average height per visible item times the hidden item count,
 * plus how far the first view sits above the start padding. Example: views spanning 500 px over 5
 * positions give 100 px per item; 10 items before them and a first view 30 px above the padding
 * give 10 * 100 + 30 = 1030.
 */
fun calculateScrollOffset(state: LayoutState, orientation: AxisHelper, view: View?, view1: View?, layoutManager: LayoutManagerUtils, smoothScrollbarEnabled: Boolean, reverseLayout: Boolean): Int {
    if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || view == null || view1 == null) {
        return 0
    }
    val min = Math.min(LayoutManagerUtils.getPosition(view), LayoutManagerUtils.getPosition(view1))
    val max = Math.max(LayoutManagerUtils.getPosition(view), LayoutManagerUtils.getPosition(view1))
    // When reverseLayout is set the hidden count is taken after the last visible position, otherwise before
    // the first.
    val max2: Int = if (reverseLayout) {
        Math.max(0, state.getItemCount() - max - 1)
    } else {
        Math.max(0, min)
    }
    if (!smoothScrollbarEnabled) {
        return max2
    }
    val abs: Float = Math.abs(orientation.getDecoratedEnd(view1) - orientation.getDecoratedStart(view)).toFloat() /
        (Math.abs(LayoutManagerUtils.getPosition(view) - LayoutManagerUtils.getPosition(view1)) + 1)
    return Math.round(max2 * abs + (orientation.getStartAfterPadding() - orientation.getDecoratedStart(view)))
}

/**
 * Estimated total range: the average item size of the visible views times the item count,
 * truncated. Example: 100 px per item and 50 items give 5000.
 */
fun calculateScrollRange(
    state: LayoutState,
    orientation: AxisHelper,
    view: View?,
    view1: View?,
    layoutManager: LayoutManagerUtils,
    smoothScrollbarEnabled: Boolean
): Int {
    if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && view != null && view1 != null) {
        return if (smoothScrollbarEnabled) {
            val abs =
                (orientation.getDecoratedEnd(view1) - orientation.getDecoratedStart(view)).toFloat() / (Math.abs(
                    LayoutManagerUtils.getPosition(
                        view
                    ) - LayoutManagerUtils.getPosition(view1)
                ) + 1)
            (abs * state.getItemCount()).toInt()
        } else state.getItemCount()
    }
    return 0
}

fun copyOfRange(src: ByteArray?, offset: Int, length: Int): ByteArray? {
    if (src == null) {
        NullCheck.throwNullPointer("src == null")
        return null
    }
    if (offset < 0) {
        ParsingUtil.throwIllegalArgument("offset hast to be >= 0")
        return null
    }
    if (length < 0) {
        ParsingUtil.throwIllegalArgument("length hast to be >= 0")
        return null
    }
    // Example: a source of 10 with offset 8 and length 3 is rejected.
    if (offset + length > src.size) {
        ParsingUtil.throwIllegalArgument("offset + length must not be greater then size of source array")
        return null
    }
    val copy = ByteArray(length)
    for (index in 0 until length) {
        copy[index] = src[offset + index]
    }
    return copy
}

fun copyBytes(bs: ByteArray?): ByteArray? {
    if (bs == null) {
        NullCheck.throwNullPointer("in == null")
        return null
    }
    val c = ByteArray(bs.size)
    System.arraycopy(bs, 0, c, 0, bs.size)
    return c
}

fun copyByteArrays(bs: Array<ByteArray?>?): Array<ByteArray?>? {
    if (bs == null) {
        NullCheck.throwNullPointer("in has null pointers")
        return null
    }
    // Every entry is checked before any copying, so a null entry fails without producing a partial
    // copy.
    for (i in bs.indices) {
        if (bs[i] == null) {
            NullCheck.throwNullPointer("in has null pointers")
            return null
        }
    }
    val bs2 = arrayOfNulls<ByteArray>(bs.size)
    for (i2 in bs.indices) {
        val c = ByteArray(bs[i2]!!.size)
        bs2[i2] = c
        System.arraycopy(bs[i2], 0, c, 0, c.size)
    }
    return bs2
}

@Throws(IOException::class, ClassNotFoundException::class)
fun deserialize(bs: ByteArray, c: Class<*>): Any? {
    val byteArrayInputStream = ByteArrayInputStream(bs)
    val clsCheckedObjectInputStream: ObjectInputStream = ClassCheckedObjectInputStream(c, byteArrayInputStream)
    val clsObj: Any? = clsCheckedObjectInputStream.readObject()
    val message: String
    // Exactly one object must fill the whole array. Trailing bytes or a different type fail.
    if (clsCheckedObjectInputStream.available() == 0) {
        if (c.isInstance(clsObj)) {
            return clsObj
        }
        message = "unexpected class found in ObjectInputStream"
    } else {
        message = "unexpected data found at end of ObjectInputStream"
    }
    ErrorLog.fail(message)
    return null
}

fun getAddressLabel(address: Address): String? {
    // Try using the address lines as label
    var label: String? = AddressLineList(0, address)
        .joinToString("\n", transform = AddressLineFormatter(0))
        .takeIfNotEmpty()
    // If unsuccessful, fall back to the most specific area name available
    if (label == null) label = address.locality.takeIfNotEmpty()
    if (label == null) label = address.subAdminArea.takeIfNotEmpty()
    if (label == null) label = address.adminArea.takeIfNotEmpty()
    if (label == null) label = address.countryName.takeIfNotEmpty()
    return label
}

fun loadPrivateKey(str: String, password: String?): FileKeyProvider? {
    var sb: String?
    val reader = BufferedReader(StringReader(str))
    // The key format is detected from the first non-empty line
    try {
        do {
            sb = reader.readLine()
            if (sb == null) {
                break
            }
            // Trimming with `it <= ' '` also strips control characters. Only this first line picks
            // the format; the whole string goes to the provider.
            sb = sb.trim { it <= ' ' }
        } while (sb!!.isEmpty())
    } finally {
        reader.closeQuietly()
    }
    val str3: String?
    val type: Int
    if (sb != null) {
        // Any PEM header ending in PRIVATE KEY----- counts as PKCS8 unless it names OPENSSH.
        if (sb.startsWith("-----BEGIN") && sb.endsWith("PRIVATE KEY-----")) {
            if (sb.contains("OPENSSH PRIVATE KEY-----")) {
                type = 3
            } else {
                type = 1
            }
        } else if (sb.startsWith("PuTTY-User-Key-File-")) {
            type = 4
        } else {
            type = 5
        }
        val str2: String = when (type) {
            1 -> "PKCS8"
            2 -> "OpenSSH"
            3 -> "OpenSSHv1"
            4 -> "PuTTY"
            5 -> "Unknown"
            else -> throw NullPointerException()
        }
        val m = NamedFactories.create(str2, PublicKeyAuthentication.keyProviderFactories) as FileKeyProvider?
        if (m != null) {
            var passwordFinder: ReceiverHook? = null
            // Without a password no finder is passed, which only suits unencrypted keys.
            if (password != null) {
                passwordFinder = ReceiverHook(1, password.toCharArray())
            }
            m.initialize(str, passwordFinder)
            return m
        } else {
            str3 = if (type == 1) {
                "PKCS8"
            } else if (type == 2) {
                "OpenSSH"
            } else if (type == 3) {
                "OpenSSHv1"
            } else if (type == 4) {
                "PuTTY"
            } else if (type == 5) {
                "Unknown"
            } else {
                "null"
            }
            ErrorLog.fail("No key provider factory found for $str3")
            return null
        }
    } else {
        ErrorLog.fail("Empty file")
        return null
    }
}

fun charsEqualIgnoreCase(c: Char, c2: Char, ignoreCase: Boolean): Boolean {
    if (c == c2) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    // Some characters match only after their uppercase forms are also lowered, so both comparisons
    // are made.
    val upperCase = c.uppercaseChar()
    val upperCase2 = c2.uppercaseChar()
    return if (upperCase == upperCase2 || upperCase.lowercaseChar() == upperCase2.lowercaseChar()) {
        true
    } else false
}
