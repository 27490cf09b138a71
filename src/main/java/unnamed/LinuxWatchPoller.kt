/*
 * Runs a daemon thread that blocks in poll on two descriptors: the read end of a socket pair used
 * for wakeups, and an inotify descriptor. Other threads hand work to it through submitTask, which
 * queues a closure under taskLock and writes one byte to the socket, and the loop then drains the
 * queue on its own thread. Inotify reads are parsed and routed by watch descriptor through
 * watchesByWd to WatchDescriptor objects, or flagged as overflow on every watch. close sets
 * stopRequested and wakes the loop, which stops after running the queued tasks.
 */
package unnamed

import android.system.OsConstants
import android.system.StructPollfd
import com.mengniu.files.provider.common.ByteString
import com.mengniu.files.provider.linux.LinuxPath
import com.mengniu.files.provider.linux.syscall.StructInotifyEvent
import com.mengniu.files.provider.linux.syscall.Syscall
import com.mengniu.files.provider.linux.syscall.SyscallException
import java.io.Closeable
import java.io.FileDescriptor
import java.io.InterruptedIOException
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

internal class LinuxWatchPoller(
    private val watchService: LocalLinuxWatchService
) : Thread("LocalLinuxWatchService.Poller-${pollerCount.getAndIncrement()}"), Closeable {

    companion object {

        // inotify event mask bits
        private const val IN_MODIFY = 0x00000002
        private const val IN_ATTRIB = 0x00000004
        private const val IN_MOVED_FROM = 0x00000040
        private const val IN_MOVED_TO = 0x00000080
        private const val IN_CREATE = 0x00000100
        private const val IN_DELETE = 0x00000200
        private const val IN_DELETE_SELF = 0x00000400
        private const val IN_MOVE_SELF = 0x00000800
        private const val IN_Q_OVERFLOW = 0x00004000
        private const val IN_IGNORED = 0x00008000

        private val wakeupBuffer = ByteArray(1)

        private val pollerCount = AtomicInteger()

        /**
         * The tests are ordered, so a mask with both IN_CREATE and IN_MODIFY yields the create
         * kind, and a mask with none of the listed bits throws.
         */
        fun mapEventMask(mask: Int): WatchEventKind {
            return when {
                mask.hasFlag(IN_CREATE) || mask.hasFlag(IN_MOVED_TO) -> FileIo.entryCreateKind
                mask.hasFlag(IN_DELETE) || mask.hasFlag(IN_MOVED_FROM) || mask.hasFlag(IN_DELETE_SELF) -> FileIo.entryDeleteKind
                mask.hasFlag(IN_MOVE_SELF) || mask.hasFlag(IN_MODIFY) || mask.hasFlag(IN_ATTRIB) -> FileIo.entryModifyKind
                else -> throw AssertionError(mask)
            }
        }

        /**
         * The task is queued before the wakeup write, so the loop finds it once it sees the byte.
         * If the write fails, the destination is resumed with the failure, converted to a file
         * system exception for syscall errors.
         */
        fun submitTask(poller: LinuxWatchPoller, isWatchedTask: Boolean, destination: ResultCallback, action: () -> Any?) {
            synchronized(poller.taskLock) {
                poller.pendingTasks.offer(QueuedTask(poller, isWatchedTask, destination, action))
            }
            try {
                Syscall.write(poller.wakeupPipe[1], wakeupBuffer)
            } catch (e: InterruptedIOException) {
                destination.resumeWith(ResultUtils.createFailure(e))
            } catch (e: SyscallException) {
                destination.resumeWith(ResultUtils.createFailure(e.toFileSystemException(null)))
            }
        }
    }

    /**
     * Keyed by inotify watch descriptor; an entry is removed when the kernel reports IN_IGNORED
     * for it.
     */
    internal val watchesByWd = LinkedHashMap<Int, WatchDescriptor>()
    /**
     * One read takes at most this many bytes of events, and anything left stays readable for the
     * next poll.
     */
    private val eventBuffer = ByteArray(4096)

    private val pendingTasks: LinkedList<() -> Any?> = LinkedList()
    private val taskLock = Any()

    // 2 fd
    internal val wakeupPipe: Array<FileDescriptor>
    internal val inotifyFd: FileDescriptor

    internal var stopRequested = false

    init {
        // Marked daemon so the poller alone does not keep the process running.
        isDaemon = true
        try {
            wakeupPipe = Syscall.socketpair(OsConstants.AF_UNIX, OsConstants.SOCK_STREAM, 0)
            // The read end is made non-blocking so a read with nothing pending fails with EAGAIN
            // instead of stalling the loop, and inotify gets the same flag.
            val flags = Syscall.fcntl(wakeupPipe[0], OsConstants.F_GETFL)
            if (!flags.hasFlag(OsConstants.O_NONBLOCK)) {
                Syscall.fcntl(wakeupPipe[0], OsConstants.F_SETFL, flags or OsConstants.O_NONBLOCK)
            }
            inotifyFd = Syscall.inotify_init1(OsConstants.O_NONBLOCK)
        } catch (e: SyscallException) {
            throw e.toFileSystemException(null)
        }
    }

    override fun close() {
        try {
            // A failed wakeup write is ignored and stopRequested stays set for the next wakeup;
            // interruption surfaces as InterruptedIOException with the original as its cause.
            CoroutineLauncher.runBlocking {
                stopRequested = true
                try {
                    Syscall.write(wakeupPipe[1], wakeupBuffer)
                } catch (e: SyscallException) {
                    // ignore
                }
            }
        } catch (e: InterruptedException) {
            throw InterruptedIOException().apply { initCause(e) }
        }
    }

    override fun run() {
        val pollfds = arrayOf(
            StructPollfd().apply {
                fd = wakeupPipe[0]
                events = OsConstants.POLLIN.toShort()
            },
            StructPollfd().apply {
                fd = inotifyFd
                events = OsConstants.POLLIN.toShort()
            }
        )
        main@ while (true) {
            try {
                // revents is reset on each pass so flags from the previous poll are not read
                // again, and the timeout of -1 waits without limit.
                pollfds[0].revents = 0
                pollfds[1].revents = 0
                Syscall.poll(pollfds, -1)

                // First check for wakeups
                if (pollfds[0].revents.toInt().hasFlag(OsConstants.POLLIN)) {
                    val bytes = try {
                        // Only one byte is consumed per pass; extra bytes from several submits
                        // keep the descriptor readable, so poll returns at once and the loop
                        // drains an empty queue.
                        Syscall.read(wakeupPipe[0], wakeupBuffer)
                    } catch (e: SyscallException) {
                        if (e.errno != OsConstants.EAGAIN) {
                            throw e
                        }
                        0
                    }
                    if (bytes > 0) {
                        // Tasks run while taskLock is held, so submitTask callers on other threads
                        // wait until the whole queue is drained.
                        synchronized(taskLock) {
                            var task = pendingTasks.poll()
                            while (task != null) {
                                task.invoke()
                                task = pendingTasks.poll()
                            }
                        }
                        // This is checked after draining, so tasks queued before close still run
                        // before the loop exits.
                        if (stopRequested) {
                            break@main
                        }
                    }
                }

                // And then check for watch events
                if (pollfds[1].revents.toInt().hasFlag(OsConstants.POLLIN)) {
                    val bytes = try {
                        Syscall.read(inotifyFd, eventBuffer)
                    } catch (e: SyscallException) {
                        if (e.errno != OsConstants.EAGAIN) {
                            throw e
                        }
                        0
                    }
                    if (bytes > 0) {
                        if (useFallbackWatchService) {
                            // In fallback mode all watches need to be notified on each event
                            for (watch in watchesByWd.values) {
                                watch.addEvent(null, FileIo.overflowKind)
                            }
                        } else {
                            val events = Syscall.inotify_get_events(eventBuffer, 0, bytes)
                            dispatch(events)
                        }
                    }
                }
            } catch (e: InterruptedIOException) {
                // Either error ends the thread after it closes its descriptors.
                e.printStackTrace()
                closeDescriptors()
                return
            } catch (e: SyscallException) {
                e.printStackTrace()
                closeDescriptors()
                return
            }
        }
    }

    /**
     * A loop ended by an error runs no cleanup task, so it closes the socket pair and the inotify
     * descriptor itself.
     */
    private fun closeDescriptors() {
        for (fd in arrayOf(inotifyFd, wakeupPipe[1], wakeupPipe[0])) {
            try {
                Syscall.close(fd)
            } catch (e: SyscallException) {
                e.printStackTrace()
            }
        }
    }

    private fun dispatch(events: Array<StructInotifyEvent>) {
        for (event in events) {
            // An overflow notifies every watch and returns, so the remaining events in this batch
            // are not dispatched.
            if (event.mask.hasFlag(IN_Q_OVERFLOW)) {
                // Queue overflow: all watches need to be notified
                for (watch in watchesByWd.values) {
                    watch.addEvent(null, FileIo.overflowKind)
                }
                return
            }

            // The descriptor must be in the map; an unknown one throws.
            val watch = watchesByWd[event.wd]!!

            if (event.mask.hasFlag(IN_IGNORED)) {
                // Watch descriptor automatically removed
                watch.invalidate()
                watch.signal()
                watchesByWd.remove(event.wd)
            } else {
                val kind = mapEventMask(event.mask)
                // Events without a name, such as those on the watched path itself, pass null, and
                // named ones are resolved against the watch's path.
                val fileName: ByteString? = event.name
                watch.addEvent(
                    if (fileName == null) {
                        null
                    } else {
                        (watch.path as LinuxPath).pathResolver.resolve(fileName)
                    },
                    kind
                )
            }
        }
    }
}
