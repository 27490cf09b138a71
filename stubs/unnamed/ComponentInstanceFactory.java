// Stands in for firebase-components' ComponentFactory.
package unnamed;

public interface ComponentInstanceFactory {
    Object create(StateHolder container);
}
