// Stands in for the Play-services Provider (unidentified) of a WrappedService.
package unnamed;

public interface WrappedServiceProvider extends InstanceProvider {
}
