// Stands in for androidx.datastore-core pieces: a file data store with its serializer, write scope,
// inter-process version and init scope.
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FilterOutputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex

interface DataSerializer {
    val defaultValue: Any?

    fun readFrom(input: java.io.InputStream): Any?

    fun writeTo(t: Any?, output: OutputStream)
}

open class FileScope(val file: File, val serializer: DataSerializer) {
    val closed = AtomicBoolean(false)

    fun close() {
        closed.set(true)
    }
}

/** Hands writes on but keeps the wrapped stream open, so its owner can sync and close it. */
class NonClosingOutputStream(output: OutputStream) : FilterOutputStream(output) {
    override fun write(b: ByteArray, off: Int, len: Int) {
        out.write(b, off, len)
    }

    override fun close() {
        flush()
    }
}

class FileCoordinator {
    private val version = AtomicInteger()

    suspend fun getVersion(): Int = version.get()

    suspend fun incrementAndGetVersion(): Int = version.incrementAndGet()
}

class DataHolder(val value: Any?)

class FileDataStore(val file: File, val serializer: DataSerializer) {
    val coordinator = FileCoordinator()

    /** The stored value, or the serializer's default while the file does not exist. */
    suspend fun readData(requireLock: Boolean): DataHolder {
        if (!file.exists()) return DataHolder(serializer.defaultValue)
        return FileInputStream(file).use { DataHolder(serializer.readFrom(it)) }
    }
}

class StoredData(val hash: Int, val version: Int, val value: Any?)

class FlagHolder {
    @JvmField
    var value: Boolean = false
}

class InitializerScope(
    val lock: Mutex,
    val initComplete: FlagHolder,
    val currentValue: ValueHolder,
    val dataStore: FileDataStore,
)

fun newSuspendLock(): Mutex = Mutex()
