// Stands in for okhttp3.Callback.
package unnamed;

import java.io.IOException;
import java.util.Map;

public interface ResponseCallback {
    void onResponse(NetworkCall call, CallResponse response);

    void onFailure(NetworkCall call, IOException exception);

    void onFailure(String requestId, int status, Throwable reason, byte[] errorResponse, Map headers);
}
