// Stands in for okio's ByteString.Companion.
package unnamed;

import okio.ByteString;

public final class ByteBlockFactory {
    public static final ByteString.Companion INSTANCE = ByteString.Companion;

    private ByteBlockFactory() {
    }
}
