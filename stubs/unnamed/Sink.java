// Stands in for okio.Sink: receives bytes from a buffer.
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    /**
     * Neither this nor flush declares IOException, unlike okio's Sink.
     */
    void write(Buffer source, long byteCount);

    @Override
    void flush();

    Timeout timeout();
}
