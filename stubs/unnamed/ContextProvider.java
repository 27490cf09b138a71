// Stands in for a Dagger/datatransport Provider of the application Context.
package unnamed;

public interface ContextProvider {
    Object get();
}
