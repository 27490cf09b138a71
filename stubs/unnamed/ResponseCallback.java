// Stands in for okhttp3.Callback.
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
    /**
     * okhttp3's onResponse may throw IOException; this one declares no checked exception.
     */
    void onResponse(NetworkCall call, CallResponse response);

    void onFailure(NetworkCall call, IOException exception);
}
