// Stands in for okhttp's HTTP/2 connection and frame reader as the renamed reader task calls them: the reader
// checks each frame header (the first one must be SETTINGS when asked) and skips its payload; closing the
// connection closes its socket.
package unnamed

import java.io.Closeable
import java.io.IOException
import java.net.Socket
import okhttp3.internal.http2.ErrorCode
import okio.BufferedSource

class Http2Connection(val socket: Socket) {
    var closedWith: ErrorCode? = null

    /**
     * Only records the code and closes the socket, while okhttp's close also sends GOAWAY and
     * fails open streams with streamCode.
     */
    fun close(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?) {
        closedWith = connectionCode
        socket.close()
    }
}

class Http2Reader(private val source: BufferedSource) : Closeable {
    /** Reads one frame; false at the end of input. */
    fun readPreface(requireSettings: Boolean, handler: Any): Boolean {
        try {
            source.require(9)
        } catch (e: java.io.EOFException) {
            return false
        }
        val length = ((source.readByte().toInt() and 0xff) shl 16) or
            ((source.readByte().toInt() and 0xff) shl 8) or (source.readByte().toInt() and 0xff)
        val type = source.readByte().toInt() and 0xff
        source.readByte()
        source.readInt()
        if (requireSettings && type != 4) {
            throw IOException("Expected a SETTINGS frame but was $type")
        }
        source.skip(length.toLong())
        return true
    }

    override fun close() {
        source.close()
    }
}

object Util {
    @JvmStatic
    fun release(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: IOException) {
        }
    }
}
