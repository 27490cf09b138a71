// Stands in for coil's fetchers of values in memory: a bitmap (kind 0), a byte buffer (1), a drawable (2), or a deferred value.
package unnamed;

public final class ValueFetcher implements FetchSource {
    public final Object data;
    public final DataContext options;
    public final int kind;

    public ValueFetcher(Object data, DataContext options, int kind) {
        this.data = data;
        this.options = options;
        this.kind = kind;
    }

    public ValueFetcher(DataContext options, NotifierCallback callback) {
        this(callback, options, 3);
    }
}
