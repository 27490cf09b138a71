/*
 * Turns watch registrations into inotify watches, all made on the single LinuxWatchPoller thread,
 * and blocks each caller until that thread answers. register folds the requested kinds into one
 * inotify mask. onPoller submits a task with a callback that completes a future, waits on it, and
 * rethrows any failure. Keys are kept in the poller's map by watch descriptor, and closing runs a
 * cleanup task on the same thread.
 */
package unnamed

import com.mengniu.files.provider.linux.LinuxPath
import com.mengniu.files.provider.linux.syscall.Syscall
import com.mengniu.files.provider.linux.syscall.SyscallException
import java.util.concurrent.CompletableFuture
import java8.nio.file.WatchKey

/**
 * The watch service of the local Linux file system. Its LinuxWatchPoller thread adds the inotify watches, hands their
 * events to the keys, and on close removes them.
 */
class LocalLinuxWatchService : AbstractWatchService() {
    /**
     * Started as soon as the service is built, so register can submit tasks right away.
     */
    private val poller = LinuxWatchPoller(this).apply { start() }

    /** Watches the folder for the kinds of entry events; a folder has one key on this service. */
    fun register(path: LinuxPath, kinds: Array<out WatchEventKind>): WatchKey {
        // Each kind adds its bits: create and delete together give 0x180 | 0x240 = 0x3C0, and any
        // other kind asks for modify and attribute events.
        var mask = 0
        for (kind in kinds) {
            mask = mask or when (kind) {
                FileIo.entryCreateKind -> 0x100 or 0x80 // IN_CREATE, IN_MOVED_TO
                FileIo.entryDeleteKind -> 0x200 or 0x40 // IN_DELETE, IN_MOVED_FROM
                else -> 0x2 or 0x4 // IN_MODIFY, IN_ATTRIB
            }
        }
        return onPoller { callback ->
            {
                try {
                    // This runs on the poller thread. For a folder already watched, inotify
                    // returns the existing descriptor and replaces its mask, so getOrPut returns
                    // the key already made for it.
                    val wd = Syscall.inotify_add_watch(poller.inotifyFd, path.byteString, mask)
                    callback.resumeWith(poller.watchesByWd.getOrPut(wd) { WatchDescriptor(this, path, wd) })
                } catch (e: SyscallException) {
                    // The failure travels as a result value, and onPoller rethrows it in the
                    // caller's thread as a FileSystemException naming the path.
                    callback.resumeWith(ResultUtils.createFailure(e.toFileSystemException(path.toString())))
                }
            }
        } as WatchKey
    }

    override fun doClose() {
        // Removing the watches also goes through the poller thread and waits for it to finish.
        onPoller { callback -> ResourceCleanupTask(poller, callback) }
    }

    /** Runs the task on the poller's thread and waits for the result it gives its callback. */
    private fun onPoller(task: (ResultCallback) -> () -> Any?): Any? {
        // result.get blocks the caller until the poller thread completes the future through the
        // callback.
        val result = CompletableFuture<Any?>()
        val callback = ResultCallback { result.complete(it) }
        LinuxWatchPoller.submitTask(poller, false, callback, task(callback))
        // throwOnFailure throws a failure result; a success is returned as it is.
        return result.get().also { ResultUtils.throwOnFailure(it) }
    }
}
