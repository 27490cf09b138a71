/*
 * Exercises the buffered and forwarding stream types against two in-memory helpers. CollectingSink
 * records every byte and every flush it is handed, and TextSource hands out a fixed text once and
 * then reports end of stream. A last test checks which TLS sockets ConscryptSocketProvider
 * recognises.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InterruptedIOException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import org.conscrypt.Conscrypt;
import org.junit.Test;

public class HttpPiecesTest {
    /** A sink that keeps what reaches it. */
    private static final class CollectingSink implements Sink {
        /**
         * Bytes are moved out of the caller's buffer into this one, so the tests read them back
         * from received.data after the writes.
         */
        final Buffer received = new Buffer();
        int flushes;

        @Override
        public void write(Buffer source, long byteCount) {
            received.write(source, byteCount);
        }

        @Override
        public void flush() {
            // Counts calls only, and writes nothing. The byte-count test relies on this being
            // exactly one after a single explicit flush.
            flushes++;
        }

        @Override
        public Timeout timeout() {
            // A fresh Timeout is made per call, so nothing set on one carries over to the next.
            return new Timeout();
        }

        @Override
        public void close() {
        }
    }

    /** A source of the given text, once. */
    private static final class TextSource implements Source {
        final Buffer text = new Buffer();
        final Timeout timeout = new Timeout();

        TextSource(String content) {
            text.writeUtf8(content);
        }

        @Override
        public long read(Buffer sink, long byteCount) {
            // An empty text means end of stream, signalled by -1 and never by 0.
            if (text.size == 0) {
                return -1;
            }
            // Hands out at most what is left. With "abc" and a request for 10, the first call
            // returns 3 and the next returns -1.
            long count = Math.min(byteCount, text.size);
            sink.write(text, count);
            return count;
        }

        @Override
        public Timeout timeout() {
            // Always the same instance, which lets the forwarding test compare by identity.
            return timeout;
        }

        @Override
        public void close() {
        }
    }

    @Test
    public void bufferedSinkPassesCompleteSegmentsOnAndTheRestOnFlush() throws Exception {
        CollectingSink sink = new CollectingSink();
        RealBufferedSink buffered = new RealBufferedSink(sink);
        // 10000 bytes exceed one complete 8192-byte segment. Only that segment is passed on at
        // once, and 1808 bytes stay buffered.
        buffered.write(new byte[10000]);
        assertEquals(8192, sink.received.size);
        buffered.writeUtf8("h\u00e9").writeInt(0x01020304);
        assertEquals(4, buffered.writeAll(new TextSource("tail")));
        buffered.flush();
        assertEquals(1, sink.flushes);
        // 10011 bytes in all, because the buffered remainder arrives only with the flush.
        assertEquals(10000 + 3 + 4 + 4, sink.received.size);
        sink.received.data.skip(10000);
        assertEquals("h\u00e9", sink.received.data.readUtf8(3));
        assertEquals(0x01020304, sink.received.data.readInt());
        assertEquals("tail", sink.received.data.readUtf8());
        buffered.close();
        assertFalse(buffered.isOpen());
        try {
            // After close, writes are refused with IllegalStateException.
            buffered.writeUtf8("late");
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void forwardingPiecesPassDeadlinesAndReadsOn() throws Exception {
        Timeout delegate = new Timeout();
        ForwardingTimeout forwarding = new ForwardingTimeout(delegate);
        // A deadline one nanosecond in the past is already reached when checked. Setting it
        // through the wrapper must show on the delegate.
        forwarding.deadline(System.nanoTime() - 1);
        assertTrue(delegate.hasDeadline());
        try {
            forwarding.throwIfReached();
            fail();
        } catch (InterruptedIOException expected) {
        }
        forwarding.clearDeadline();
        forwarding.throwIfReached();

        TextSource text = new TextSource("abc");
        // An empty anonymous subclass, so only the inherited forwarding is exercised.
        ForwardingSource source = new ForwardingSource(text) {
        };
        Buffer into = new Buffer();
        assertEquals(3, source.read(into, 10));
        assertEquals("abc", into.data.readUtf8());
        assertEquals(-1, source.read(into, 10));
        assertTrue(source.timeout() == text.timeout);
    }

    @Test
    public void conscryptProviderRecognisesConscryptSockets() throws Exception {
        ConscryptSocketProvider provider = new ConscryptSocketProvider();
        SSLContext conscrypt = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        // Null arguments make each context use its provider's default key, trust and random
        // sources.
        conscrypt.init(null, null, null);
        assertTrue(provider.isConscryptCompatible((SSLSocket) conscrypt.getSocketFactory().createSocket()));
        // SunJSSE is the JDK's own provider, and its sockets must not be recognised.
        SSLContext jdk = SSLContext.getInstance("TLS", "SunJSSE");
        jdk.init(null, null, null);
        assertFalse(provider.isConscryptCompatible((SSLSocket) jdk.getSocketFactory().createSocket()));
    }
}
