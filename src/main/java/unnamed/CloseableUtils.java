/*
 * Closes a resource while another failure may already be in flight.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableUtils {
    /** Kotlin's closeFinally: closes a non-null resource, adding a close failure to the pending throwable. */
    public static void close(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            // With no pending failure the close failure goes to ErrorReporter.fail; otherwise it
            // is attached as suppressed, so the original failure stays the one reported.
            if (cause == null) {
                ErrorReporter.fail(t);
            } else {
                cause.addSuppressed(t);
            }
        }
    }
}
