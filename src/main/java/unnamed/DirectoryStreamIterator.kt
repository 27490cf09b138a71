/*
 * Iterates one of two sources, chosen by type. With type 0, source is a LineSource whose reader is
 * read line by line as a BufferedReader. With any other value, source is a LinuxDirectoryStream
 * whose entries come from readdir. hasNext reads one element ahead into nextItem and next hands it
 * over and clears it, so no element is read twice; exhausted records the end of input, so the
 * source is not read again after that. For directories, readNextPath expects the stream's lock to
 * be held, and hasNext and next take that lock; remove always throws.
 */
package unnamed

import com.mengniu.files.provider.common.ByteString
import com.mengniu.files.provider.linux.LinuxPath
import com.mengniu.files.provider.linux.syscall.StructDirent
import com.mengniu.files.provider.linux.syscall.Syscall
import com.mengniu.files.provider.linux.syscall.SyscallException
import java.io.BufferedReader
import java.io.IOException
import java.util.NoSuchElementException
import java8.nio.file.DirectoryIteratorException
import java8.nio.file.FileSystemException

public class DirectoryStreamIterator(type: Int, source: Any) : MutableIterator<Any?> {
    /**
     * Set once the source has reported its end; from then on hasNext answers false without reading
     * again.
     */
    @JvmField
    public var exhausted: Boolean = false
    /**
     * Look-ahead element filled by hasNext: a String for type 0, a LinuxPath otherwise. Null means
     * nothing is buffered.
     */
    @JvmField
    public var nextItem: Comparable<*>? = null
    @JvmField
    public val source: Any
    @JvmField
    public val type: Int

    /**
     * Reads the next accepted directory entry, returning its path, or null at the end of the directory.
     */
    public fun readNextPath(): LinuxPath? {
        // caller has already acquired the lock
        val directory = source as LinuxDirectoryStream
        val dir: LinuxPath = directory.path
        // Once the stream is closed the loop ends and null is returned, even if readdir still had
        // entries.
        while (!directory.closed) {
            val dirent: StructDirent? = try {
                Syscall.readdir(directory.handle)
            } catch (cause: SyscallException) {
                val exc: FileSystemException = cause.toFileSystemException(dir.toString())
                throw DirectoryIteratorException(exc)
            }
            // A null entry from readdir marks the end of the directory.
            if (dirent == null) {
                break
            }

            // skip "." and ".."
            val name: ByteString = dirent.d_name
            if (name == LinuxDirectoryStream.DOT || name == LinuxDirectoryStream.DOT_DOT) {
                continue
            }

            // create resulting path
            val path = dir.resolve(dir.pathOf(dirent.d_name)) as LinuxPath
            // Entries the filter rejects are skipped and reading continues. A filter IOException
            // is wrapped the same way as a readdir failure.
            val accepted: Boolean = try {
                directory.filter.accept(path)
            } catch (e: IOException) {
                throw DirectoryIteratorException(e)
            }
            if (!accepted) {
                continue
            }
            return path
        }

        return null
    }

    /**
     * Returns `true` if this stream iterator has more elements.
     */
    public override fun hasNext(): Boolean {
        when (type) {
            // At most one line is read per call, and only when nothing is buffered and the end has
            // not been seen yet.
            0 -> {
                if (nextItem == null && !exhausted) {
                    nextItem = ((source as LineSource).reader as BufferedReader).readLine()
                    if (nextItem == null) {
                        exhausted = true
                    }
                }
                return nextItem != null
            }

            else -> {
                var hasMore = true
                // The lock makes checking and filling nextItem one atomic step and meets
                // readNextPath's precondition.
                synchronized((source as LinuxDirectoryStream).lock) {
                    // an outstanding next item keeps hasMore true
                    if (nextItem == null) {
                        if (exhausted) {
                            // end of directory reached previously
                            hasMore = false
                        } else {
                            // read the next accepted directory entry
                            nextItem = readNextPath()
                            // A null path sets exhausted and clears hasMore together; exhausted
                            // then stays true.
                            val reachedEnd = nextItem == null
                            exhausted = reachedEnd
                            hasMore = !reachedEnd
                        }
                    }
                }
                return hasMore
            }
        }
    }

    /**
     * Returns the next element of this stream iterator.
     */
    public override fun next(): Any? {
        when (type) {
            0 -> {
                var line: String? = null
                // hasNext fills nextItem if needed. Clearing it after taking the line makes the
                // next hasNext read a fresh line.
                if (hasNext()) {
                    line = nextItem as String
                    nextItem = null
                } else {
                    IterationErrors.noSuchElement()
                }
                return line
            }

            else -> {
                // hasNext takes the same lock again inside this block, which works because JVM
                // monitors are reentrant.
                synchronized((source as LinuxDirectoryStream).lock) {
                    if (!hasNext()) {
                        throw NoSuchElementException()
                    }
                    val path = nextItem as LinuxPath
                    nextItem = null
                    return path
                }
            }
        }
    }

    public override fun remove() {
        when (type) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> throw UnsupportedOperationException()
        }
    }

    init {
        this.type = type
        this.source = source
    }
}
