/*
 * Writes a value through the serializer to the file and syncs the descriptor before closing,
 * failing at once if the scope is closed.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

internal class SyncFileWriter(file: File, from: DataSerializer) : FileScope(file, from) {
    suspend fun writeAndSync(params: Any?) {
        check(!closed.get()) { "This scope has already been closed." }
        FileOutputStream(file).use { output ->
            serializer.writeTo(params, NonClosingOutputStream(output))
            output.fd.sync()
        }
    }
}
