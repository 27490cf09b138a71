// Stands in for commons-net copyStream's listener pieces, kotlin's ListBuilder marker and the context-carrying log task of SharedUtils.logAsync.
package unnamed

import java.io.FilterOutputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.apache.commons.net.io.CopyStreamEvent
import org.apache.commons.net.io.CopyStreamListener
import org.apache.commons.net.io.Util

/** Counts the bytes written through it and tells the listener after each write. */
class ListeningOutputStream(
    out: OutputStream,
    @JvmField val source: Any?,
    private val listener: CopyStreamListener,
    private val counter: AtomicLong
) : FilterOutputStream(out) {
    override fun write(b: Int) {
        out.write(b)
        // Always reports an unknown stream size; commons-net's copyStream passes the size it was
        // given.
        listener.bytesTransferred(counter.incrementAndGet(), 1, CopyStreamEvent.UNKNOWN_STREAM_SIZE)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        out.write(b, off, len)
        listener.bytesTransferred(counter.addAndGet(len.toLong()), len, CopyStreamEvent.UNKNOWN_STREAM_SIZE)
    }
}

object IoDefaults {
    @JvmField val buffer: Int = Util.DEFAULT_COPY_BUFFER_SIZE
}

/** A collection backed by a slice of an array. */
interface ArrayBackedCollection

object LogSettings {
    @JvmField var mode: Int = 0
}

/** Logs one record when run. */
class LogTask(
    private val level: Level,
    private val thrown: Throwable?,
    private val message: String,
    private val args: Array<out Any?>,
    @JvmField val kind: Int,
    @JvmField val flag: Boolean
) : Runnable {
    override fun run() {
        val record = LogRecord(level, message)
        record.thrown = thrown
        record.parameters = arrayOf(*args)
        Logger.getLogger("unnamed").log(record)
    }
}

/** The context attached to the current thread. */
class ContextFrame {
    @JvmField var attached: Any? = null
}

object ContextStorage {
    private val local = ThreadLocal.withInitial { ContextFrame() }

    @JvmStatic
    fun current(): ContextFrame = local.get()
}

object ContextConstants {
    @JvmField val ROOT: Any = Any()
}

object ContextResolver {
    @JvmStatic
    fun resolve(frame: ContextFrame): Any = frame.attached ?: ContextConstants.ROOT
}

class TaskMarker

/** Runs the task with the captured context attached to the running thread. */
class ContextTask(
    @JvmField val marker: TaskMarker,
    private val context: Any,
    private val task: Runnable,
    @JvmField val kind: Int,
    @JvmField val flag: Boolean
) : Runnable {
    override fun run() {
        val frame = ContextStorage.current()
        val previous = frame.attached
        frame.attached = context
        try {
            task.run()
        } finally {
            frame.attached = previous
        }
    }
}
