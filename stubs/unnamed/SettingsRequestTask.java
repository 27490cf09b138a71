// Stands in for the Crashlytics task that runs a settings request.
package unnamed;

public final class SettingsRequestTask {
    public final Object target;

    public SettingsRequestTask(SettingsRequest target) {
        this.target = target;
    }
}
