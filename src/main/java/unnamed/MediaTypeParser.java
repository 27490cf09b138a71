/*
 * Two thin wrappers: one parses a Content-Type string through OkHttp's MediaType.get, the other
 * Base64-encodes bytes with okio's ByteString.
 */
package unnamed;

import okhttp3.MediaType;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class MediaTypeParser {
    /** okhttp's toMediaType: the media type of a Content-Type value, IllegalArgumentException when it is not one. */
    public static MediaType parse(String contentType) {
        return MediaType.get(contentType);
    }

    /** The bytes as Base64 text. */
    public static String encodeBytes(byte[] bytes) {
        return okio.ByteString.of(bytes).base64();
    }
}
