// Stands in for firebase-components' ComponentFactory.
package unnamed;

public interface ComponentFactory2 {
    Object create(StateHolder container);
}
