// Stands in for a Play-services measurement flag store's supplier (of DefaultBooleanFlagHolder).
package unnamed;

public final class DefaultBooleanFactory {
    public static final StoreSupplier supplier = new StoreSupplier(new DefaultBooleanFlagHolder());
}
