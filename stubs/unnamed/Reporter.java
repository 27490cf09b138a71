// Stands in for the Play-services network reporter that a failed request is handed to.
package unnamed;

import java.util.Map;

public interface Reporter {
    void handleResponse(String requestId, int status, Throwable reason, byte[] errorResponse, Map headers);
}
