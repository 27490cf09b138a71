// Stands in for a supplier (Provider.get) of an instance.
package unnamed;

public interface InstanceSupplier {
    Object get();
}
