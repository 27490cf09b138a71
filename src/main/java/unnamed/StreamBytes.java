/*
 * Delegates to InputStream.readAllBytes, which blocks until the end of the stream and leaves the
 * stream open.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class StreamBytes {
    /** Kotlin's InputStream.readBytes(): everything left in the stream. */
    public static byte[] readAll(InputStream stream) throws IOException {
        return stream.readAllBytes();
    }
}
