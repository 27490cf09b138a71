// Stands in for Crashlytics' HttpGetRequest; build() sends nothing and gives an empty reply.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class HttpGetRequest {
    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers = new HashMap<>();

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public HttpGetRequest setHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpResult build() throws java.io.IOException {
        return new HttpResult(0, null);
    }
}
