// Stands in for a factory's deferred value of coil.
package unnamed;

public final class NotifierCallback {
    public final LoaderFactory factory;
    public final Object data;

    public NotifierCallback(LoaderFactory factory, Object data) {
        this.factory = factory;
        this.data = data;
    }
}
