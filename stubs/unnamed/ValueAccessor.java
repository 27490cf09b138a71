// Stands in for Play-services measurement's supplier of its main flags.
package unnamed;

public final class ValueAccessor {
    public static final ValueSupplier supplier = () -> FlagsProvider.flags;
}
