// Stands in for Crashlytics' worker executor: runs a crash task on a single background thread.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class SettingsProvider {
    public final ExecutorService service;

    public SettingsProvider(ExecutorService service) {
        this.service = service;
    }

    public TaskResult submit(CrashEvent event) {
        return new TaskResult(service.submit(event));
    }
}
