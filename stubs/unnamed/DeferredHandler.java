// Stands in for firebase-components' Deferred.DeferredHandler: told of the provider once it is there.
package unnamed;

public interface DeferredHandler {
    void handle(Provider provider);
}
