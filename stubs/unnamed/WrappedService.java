// Stands in for the Play-services service (unidentified) that a provider hands out to be wrapped.
package unnamed;

public interface WrappedService {
}
