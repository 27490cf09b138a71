// Stands in for a Play-services measurement flag store's supplier (of BooleanFlagHolder).
package unnamed;

public final class BooleanFlagHolderFactory {
    public static final StoreSupplier supplier = new StoreSupplier(new BooleanFlagHolder());
}
