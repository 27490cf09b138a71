// Stands in for coil's ContentUriFetcher.
package unnamed;

public final class ContentUriFetcher implements FetchSource {
    public final android.net.Uri uri;
    public final DataContext options;

    public ContentUriFetcher(android.net.Uri uri, DataContext options) {
        this.uri = uri;
        this.options = options;
    }
}
