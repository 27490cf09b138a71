// Stands in for okio's ByteString as SharedUtils' md5Hex uses it (of, digest, hex), over okio.ByteString.
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import okio.ByteString;

public final class ByteBlock {
    private final ByteString bytes;

    private ByteBlock(ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteBlock wrap(byte[] data) {
        return new ByteBlock(ByteString.of(data));
    }

    /** The digest of these bytes by the named algorithm. */
    public ByteBlock digest(String algorithm) {
        try {
            return wrap(MessageDigest.getInstance(algorithm).digest(bytes.toByteArray()));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    public String hex() {
        return bytes.hex();
    }
}
