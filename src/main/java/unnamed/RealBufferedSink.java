/*
 * Buffers writes in memory in front of a downstream sink, with a closed flag checked by the write,
 * emit and flush methods. Each write method appends to the buffer and then calls
 * emitCompleteSegments, which hands the sink only the buffer's complete-segment bytes and keeps
 * the rest back. flush pushes out everything buffered and then flushes the sink. close does the
 * same write once, closes the sink, and marks this sink closed even if either step fails.
 */
package unnamed;

import java.nio.ByteBuffer;
import okio.ByteString;

public final class RealBufferedSink implements BufferedSink {
    /**
     * Set only in close; once true, the write, emit and flush methods go to Checks.checkState
     * instead of touching the buffer.
     */
    public boolean closed;
    public final Sink sink;
    /**
     * Created here and never replaced; bytes wait in it until they are emitted, flushed or written
     * out by close.
     */
    public final Buffer buffer;

    public RealBufferedSink(Sink sink) {
        // Fails fast on a null sink, since getClass throws NullPointerException.
        sink.getClass();
        this.sink = sink;
        this.buffer = new Buffer();
    }

    @Override // unnamed.BufferedSink
    public final BufferedSink write(int i, byte[] bArr) {
        if (!this.closed) {
            this.buffer.write(bArr, 0, i);
            emitCompleteSegments();
            return this;
        }
        Checks.checkState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public final BufferedSink writeUtf8(String str) {
        str.getClass();
        if (!this.closed) {
            this.buffer.writeUtf8(str);
            emitCompleteSegments();
            return this;
        }
        Checks.checkState("closed");
        return null;
    }

    @Override // unnamed.Sink
    public final void write(Buffer buffer, long j) {
        buffer.getClass();
        if (!this.closed) {
            this.buffer.write(buffer, j);
            emitCompleteSegments();
        } else {
            Checks.checkState("closed");
        }
    }

    /**
     * Passes along only what completeSegmentByteCount reports, so a partly filled tail stays
     * buffered for later writes. A count of 0 sends nothing, and the sink is not flushed here.
     */
    public final BufferedSink emitCompleteSegments() {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            long jCompleteSegmentByteCount = buffer.completeSegmentByteCount();
            if (jCompleteSegmentByteCount > 0) {
                this.sink.write(buffer, jCompleteSegmentByteCount);
            }
            return this;
        }
        Checks.checkState("closed");
        return null;
    }

    /**
     * Order matters: buffered bytes are written, then the sink is closed even if that write threw,
     * then closed is set. The first failure is kept and rethrown at the end, and a later close
     * failure is dropped in its favour. A second call returns at once.
     */
    @Override // unnamed.Sink, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        Sink sink = this.sink;
        if (this.closed) {
            return;
        }
        Throwable th = null;
        try {
            Buffer buffer = this.buffer;
            long j = buffer.size;
            if (j > 0) {
                sink.write(buffer, j);
            }
        } catch (Throwable th2) {
            th = th2;
        }
        try {
            sink.close();
        } catch (Throwable th3) {
            if (th == null) {
                th = th3;
            }
        }
        this.closed = true;
        if (th == null) {
            return;
        }
        // Rethrows the kept failure unchanged, whether checked or not.
        throw sneakyThrow(th);
    }

    @Override // unnamed.Sink
    public final Timeout timeout() {
        return this.sink.timeout();
    }

    public final BufferedSink writeDecimalLong(long j) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(j);
            emitCompleteSegments();
            return this;
        }
        Checks.checkState("closed");
        return null;
    }

    /**
     * Unlike emitCompleteSegments, this writes every buffered byte, including a partial tail,
     * before flushing the sink.
     */
    @Override // unnamed.Sink, java.io.Flushable
    public final void flush() {
        if (!this.closed) {
            Buffer buffer = this.buffer;
            long j = buffer.size;
            Sink sink = this.sink;
            if (j > 0) {
                sink.write(buffer, j);
            }
            sink.flush();
            return;
        }
        Checks.checkState("closed");
    }

    @Override // unnamed.BufferedSink
    public final BufferedSink write(ByteString byteString) {
        byteString.getClass();
        if (!this.closed) {
            this.buffer.write(byteString);
            emitCompleteSegments();
            return this;
        }
        Checks.checkState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public final BufferedSink writeLong(long j) {
        if (!this.closed) {
            this.buffer.writeLong(j);
            emitCompleteSegments();
            return this;
        }
        Checks.checkState("closed");
        return null;
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    /**
     * Requests up to 8192 bytes per read until read returns -1, emitting complete segments after
     * each read. For example, reads of 8192, 8192 and 3616 bytes followed by -1 return 20000. The
     * closed check happens only inside emitCompleteSegments, after the first read has already
     * filled the buffer.
     */
    @Override // unnamed.BufferedSink
    public final long writeAll(Source source) {
        source.getClass();
        long j = 0;
        while (true) {
            long jRead = source.read(this.buffer, 8192L);
            if (jRead == -1) {
                return j;
            }
            j += jRead;
            emitCompleteSegments();
        }
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override // java.nio.channels.WritableByteChannel
    public final int write(ByteBuffer byteBuffer) {
        // Returns the count the buffer accepted from the ByteBuffer.
        byteBuffer.getClass();
        if (!this.closed) {
            int iWrite = this.buffer.write(byteBuffer);
            emitCompleteSegments();
            return iWrite;
        }
        Checks.checkState("closed");
        return 0;
    }

    @Override // unnamed.BufferedSink
    public final BufferedSink writeByte(int i) {
        if (!this.closed) {
            this.buffer.writeByte(i);
            emitCompleteSegments();
            return this;
        }
        Checks.checkState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public final BufferedSink writeInt(int i) {
        if (!this.closed) {
            this.buffer.writeInt(i);
            emitCompleteSegments();
            return this;
        }
        Checks.checkState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public final BufferedSink writeShort(int i) {
        if (!this.closed) {
            this.buffer.writeShort(i);
            emitCompleteSegments();
            return this;
        }
        Checks.checkState("closed");
        return null;
    }

    @Override // unnamed.BufferedSink
    public final BufferedSink write(byte[] bArr) {
        if (!this.closed) {
            int length = bArr.length;
            this.buffer.write(bArr, 0, length);
            emitCompleteSegments();
            return this;
        }
        Checks.checkState("closed");
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
