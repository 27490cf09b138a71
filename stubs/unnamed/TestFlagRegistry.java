// Stands in for Play-services measurement's test flags.
package unnamed;

public final class TestFlagRegistry {
    public static final FlagCache flags = new FlagCache();
}
