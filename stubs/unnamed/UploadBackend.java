// Stands in for datatransport's Uploader: its executor, event store, context and scheduler; it sends nothing.
package unnamed;

import android.content.Context;

public class UploadBackend {
    public final SynchronizationGuard executor;
    public final SynchronizationGuard eventStore;
    public final Context context;
    public final Object scheduler;

    public UploadBackend(SynchronizationGuard executor, SynchronizationGuard eventStore, Context context, Object scheduler) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.context = context;
        this.scheduler = scheduler;
    }

    /** Sends nothing: no telemetry leaves the app. */
    public void send(BackendContext request, int attempt) {
    }
}
