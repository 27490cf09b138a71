// Stands in for an unidentified library's shared default instance, which a merged Provider gives out.
package unnamed;

public final class DefaultValue {
    public static final DefaultValue instance = new DefaultValue();

    private DefaultValue() {
    }
}
