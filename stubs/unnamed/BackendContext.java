// Stands in for datatransport's TransportContext: backend name, extras and priority.
package unnamed;

public final class BackendContext {
    public final String backendName;
    public final byte[] extras;
    public final UploadPriority priority;

    public BackendContext(String backendName, byte[] extras, UploadPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** A builder of a transport context, with the default priority. */
    public static TransportJobScheduler builder() {
        return new TransportJobScheduler(null, null, UploadPriority.DEFAULT);
    }
}
