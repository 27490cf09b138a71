// Stands in for Dagger's InstanceFactory: a provider of one instance given up front.
package unnamed;

public final class SingleInstanceFactory {
    public final Object content;

    public SingleInstanceFactory(Object content) {
        this.content = content;
    }

    public Object get() {
        return content;
    }
}
