// Stands in for a Play-services measurement flag store's supplier (of BooleanFlagStore).
package unnamed;

public final class BooleanFlagFactory {
    public static final StoreSupplier supplier = new StoreSupplier(new BooleanFlagStore());
}
