// Stands in for firebase-components' Publisher; nothing is published.
package unnamed;

public interface ProviderHandle {
}
