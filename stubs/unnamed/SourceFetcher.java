// Stands in for coil's fetcher of a deferred source.
package unnamed;

public final class SourceFetcher implements FetchSource {
    public final DataContext options;
    public final DeferredSource source;

    public SourceFetcher(DataContext options, DeferredSource source) {
        this.options = options;
        this.source = source;
    }
}
