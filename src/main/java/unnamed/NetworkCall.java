/*
 * Declares the operations used to drive one network call: writing request headers and body,
 * reading response headers and body, and cancelling.
 */
package unnamed;

import java.io.IOException;

public interface NetworkCall {
    boolean isCanceled();

    BodySink openSink(OutgoingRequest request);

    ResponseContent readResponseBody(boolean expectContinue);

    void cancel();
    void finishRequest();
    void readResponseHeaders();
    void writeRequestHeaders(RequestHead head) throws IOException;

    CallResponse getResponse();

    BodySource openResponseBody(RequestHead head, long responseBodyBytes);

    long contentLength(OutgoingRequest request);
}
