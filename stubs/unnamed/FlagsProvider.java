// Stands in for Play-services measurement's flags of the upload, sgtm, config and attribution settings.
package unnamed;

public final class FlagsProvider {
    public static final FlagCache flags = new FlagCache();
}
