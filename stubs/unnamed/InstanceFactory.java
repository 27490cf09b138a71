// Stands in for firebase-components' Component.of factory lambda: it always gives the same instance.
package unnamed;

public final class InstanceFactory implements ComponentInstanceFactory {
    public final int kind;
    public final Object instance;

    public InstanceFactory(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object create(StateHolder container) {
        return instance;
    }
}
