// Stands in for the state base of Guava's AbstractFuture: the future's stored value.
package unnamed;

public abstract class FutureCompleter {
    public volatile Object value;
}
