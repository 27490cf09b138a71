/*
 * Runs one of two teardown jobs, chosen by label. With label 0 it drives an HTTP/2 reader until
 * its frames end, then closes the connection with error codes that match how reading ended. With
 * label 1 it removes every inotify watch of a poller, closes the poller's descriptors and reports
 * the outcome through a callback. Each constructor fixes label together with the concrete types of
 * target and payload, and invoke casts them back.
 */
package unnamed

import com.mengniu.files.provider.linux.LinuxPath
import com.mengniu.files.provider.linux.syscall.Syscall
import com.mengniu.files.provider.linux.syscall.SyscallException
import java.io.Closeable
import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class ResourceCleanupTask : () -> Any? {
    /**
     * Selects the branch of invoke: 0 for the HTTP/2 reader and any other value for the watch
     * poller; only the constructors set it.
     */
    val label: Int
    val target: Closeable
    val payload: Any

    internal constructor(target: LinuxWatchPoller, payload: ResultCallback) {
        label = 1
        this.target = target
        this.payload = payload
    }

    constructor(payload: Http2Connection, target: Http2Reader) {
        label = 0
        this.payload = payload
        this.target = target
    }

    override fun invoke(): Any {
        when (this.label) {
            0 -> {
                val connection = payload as Http2Connection
                val reader = target as Http2Reader
                // These defaults stay in place if something other than an IOException leaves the
                // try block, so the finally block always has codes to close with.
                var connectionErrorCode = ErrorCode.INTERNAL_ERROR
                var streamErrorCode = ErrorCode.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    // The first call, with true, must succeed; a false result is turned into an
                    // IOException so that it takes the PROTOCOL_ERROR path.
                    if (!reader.readPreface(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Each call reads further with this object as handler, and the loop ends once
                    // a call returns false.
                    while (reader.readPreface(false, this)) {
                        // read all frames
                    }
                    // Reaching this line means reading ended cleanly: the connection closes with
                    // NO_ERROR and open streams close with CANCEL.
                    connectionErrorCode = ErrorCode.NO_ERROR
                    streamErrorCode = ErrorCode.CANCEL
                } catch (e: IOException) {
                    errorException = e
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR
                } finally {
                    // Runs after success and failure alike, so each invoke closes the connection
                    // and releases the reader once.
                    connection.close(connectionErrorCode, streamErrorCode, errorException)
                    Util.release(reader)
                }
            }
            else -> {
                val callback = payload as ResultCallback
                val poller = target as LinuxWatchPoller
                val watches = poller.watchesByWd
                try {
                    val wakeupPipe = poller.wakeupPipe
                    val inotifyFd = poller.inotifyFd
                    for (watch in watches.values) {
                        val wd = watch.wd
                        try {
                            Syscall.inotify_rm_watch(inotifyFd, wd)
                        } catch (e: SyscallException) {
                            callback.resumeWith(
                                ResultUtils.createFailure(
                                    e.toFileSystemException((watch.path as LinuxPath).toString())
                                )
                            )
                            // Stops at the first failed removal after the callback has received
                            // the failure, leaving later watches, the map and the descriptors as
                            // they are.
                            return Unit
                        }
                        watch.release()
                    }
                    watches.clear()
                    try {
                        // Close failures are only printed, so the poller is still marked stopped
                        // and the callback still resumes with Unit.
                        Syscall.close(inotifyFd)
                        Syscall.close(wakeupPipe[1])
                        Syscall.close(wakeupPipe[0])
                    } catch (e: SyscallException) {
                        e.printStackTrace()
                    }
                    poller.stopRequested = true
                    callback.resumeWith(Unit)
                } catch (e: RuntimeException) {
                    callback.resumeWith(ResultUtils.createFailure(e))
                }
            }
        }
        return Unit
    }
}
