// Stands in for okio.Source: supplies bytes into a buffer, -1 at its end.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    /**
     * Declares no IOException, unlike okio's Source.read.
     */
    long read(Buffer sink, long byteCount);

    Timeout timeout();

    @Override
    void close() throws IOException;
}
