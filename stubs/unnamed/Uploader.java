// Stands in for datatransport's uploader; uploads nothing.
package unnamed;

public class Uploader {
    /** Uploads the events of a transport context (logAndUpdateState); uploads nothing. */
    public void schedule(TransportContext context, int attemptNumber) {
    }
}
