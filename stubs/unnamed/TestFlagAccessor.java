// Stands in for Play-services measurement's supplier of its test flags.
package unnamed;

public final class TestFlagAccessor {
    public static final ValueSupplier supplier = () -> TestFlagRegistry.flags;
}
