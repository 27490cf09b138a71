// Stands in for okhttp's Request as an exchange keeps it: its request line.
package unnamed;

public final class ExchangeRequest {
    public final RequestLine requestLine;

    public ExchangeRequest(RequestLine requestLine) {
        this.requestLine = requestLine;
    }

    /** The method of a request line. */
    public static final class RequestLine {
        public final String method;

        public RequestLine(String method) {
            this.method = method;
        }
    }
}
