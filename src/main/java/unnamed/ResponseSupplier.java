/*
 * Defers work on an HTTP response until invoked. Kind 0 turns its headers into a result through
 * ResultUtils, and any other kind yields the Content-Type header parsed as an OkHttp MediaType.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import okhttp3.MediaType;

public final class ResponseSupplier implements Function0 {

    public final int kind;
    public final HttpResponse response;

    public ResponseSupplier(HttpResponse response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        HttpResponse httpResponse = this.response;
        switch (i) {
            case 0:
                return ResultUtils.fromHeaders(httpResponse.headers);
            default:
                // A missing header skips parsing, and a header the parser rejects with
                // IllegalArgumentException is swallowed. Both cases return null.
                String contentType = httpResponse.headers.get("Content-Type");
                MediaType mediaType = null;
                if (contentType != null) {
                    try {
                        mediaType = MediaTypeParser.parse(contentType);
                    } catch (IllegalArgumentException e) {
                        // an unparsable Content-Type yields null
                    }
                }
                return mediaType;
        }
    }
}
