// Stands in for datatransport's retry section: with no network, the upload is scheduled again for the next attempt.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RetryTask implements Function0 {
    public final UploadBackend backend;
    public final BackendContext request;
    public final int attempt;

    public RetryTask(UploadBackend backend, BackendContext request, int attempt) {
        this.backend = backend;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public Object invoke() {
        ((TransportJobScheduler) backend.scheduler).scheduleUpload(request, attempt + 1, false);
        return null;
    }
}
