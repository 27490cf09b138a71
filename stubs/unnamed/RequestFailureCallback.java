// Stands in for a Play-services network response callback: a failed request with its status, error body and headers.
package unnamed;

import java.util.Map;

public interface RequestFailureCallback {
    void onFailure(String requestId, int status, Throwable reason, byte[] errorResponse, Map headers);
}
