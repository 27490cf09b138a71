// Stands in for okio.BufferedSource with the look-ahead calls of coil-svg; it hands them on to okio.
package unnamed;

import okio.BufferedSource;
import okio.ByteString;

public final class ByteSource {
    public final BufferedSource source;

    public ByteSource(BufferedSource source) {
        this.source = source;
    }

    public boolean rangeEquals(long offset, ByteSequence bytes) {
        // Read failures become false here and -1 in indexOf, whereas okio throws them.
        try {
            return source.rangeEquals(offset, ByteString.of(bytes.data));
        } catch (java.io.IOException e) {
            return false;
        }
    }

    public long indexOf(byte b, long fromIndex, long toIndex) {
        try {
            return source.indexOf(b, fromIndex, toIndex);
        } catch (java.io.IOException e) {
            return -1;
        }
    }
}
