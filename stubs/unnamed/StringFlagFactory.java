// Stands in for a Play-services measurement flag store's supplier (of StringFlagStore).
package unnamed;

public final class StringFlagFactory {
    public static final StoreSupplier supplier = new StoreSupplier(new StringFlagStore());
}
