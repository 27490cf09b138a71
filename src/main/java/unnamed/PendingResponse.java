/*
 * A fixed reply of a numeric code and text; toString joins them with a space, e.g. 250 and "OK"
 * print as "250 OK".
 */
package unnamed;

/**
 * A reply waiting in a session's response queue.
 */
public final class PendingResponse {
    public final int code;
    public final String text;

    public PendingResponse(int code, String text) {
        this.code = code;
        this.text = text;
    }

    @Override
    public String toString() {
        return code + " " + text;
    }
}
