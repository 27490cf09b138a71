// Stands in for coil's fetchers of asset (kind 0) and android.resource (kind 1) URIs.
package unnamed;

public final class UriFetcher implements FetchSource {
    public final android.net.Uri uri;
    public final DataContext options;
    public final int kind;

    public UriFetcher(android.net.Uri uri, DataContext options, int kind) {
        this.uri = uri;
        this.options = options;
        this.kind = kind;
    }
}
