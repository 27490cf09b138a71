// Stands in for a factory's deferred source of coil.
package unnamed;

public final class DeferredSource {
    public final LoaderFactory factory;
    public final Object data;

    public DeferredSource(LoaderFactory factory, Object data) {
        this.factory = factory;
        this.data = data;
    }
}
