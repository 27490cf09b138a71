/*
 * Gathers bytes in an in-memory stream and copies them into a new ByteString on each build, so the
 * builder can keep growing afterwards.
 */
package unnamed;

import com.mengniu.files.provider.common.ByteString;
import java.io.ByteArrayOutputStream;

/**
 * Builds a ByteString from byte strings and single bytes.
 */
public final class ByteStringBuilder {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void write(ByteString string) {
        bytes.writeBytes(string.toByteArray());
    }

    public void writeByte(byte b) {
        // Only the low eight bits are written.
        bytes.write(b);
    }

    public ByteString build() {
        return new ByteString(bytes.toByteArray());
    }
}
