// Stands in for firebase-components' RestrictedComponentContainer: the component and the runtime it is built in.
package unnamed;

public final class StateHolder {
    public final Component component;
    public final ComponentHolder runtime;

    public StateHolder(Component component, ComponentHolder runtime) {
        this.component = component;
        this.runtime = runtime;
    }

    /** The instance the runtime holds for a qualified type (ComponentContainer.get). */
    public Object get(DependencyKey key) {
        return runtime.get(key);
    }
}
