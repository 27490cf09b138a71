// Stands in for Crashlytics' settings request: the fetcher and the install ids it sends.
package unnamed;

public final class SettingsRequest {
    public final Object fetcher;
    public final Object params;

    public SettingsRequest(SettingsFetcher fetcher, InstallIds params) {
        this.fetcher = fetcher;
        this.params = params;
    }
}
