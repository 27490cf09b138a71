// Stands in for the unidentified library owner of a suspend function that a continuation dispatches back to.
package unnamed;

public interface Dispatcher {
    Object dispatch(Object item);
}
