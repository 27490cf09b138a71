// Stands in for coil's CacheResponse: the headers of a cached response.
package unnamed;

import okhttp3.Headers;

public final class HttpResponse {
    public final Headers headers;

    public HttpResponse(Headers headers) {
        this.headers = headers;
    }
}
