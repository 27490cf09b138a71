/*
 * Abstract HolderBase subclass that adds one public Settings slot, null until assigned.
 */
package unnamed;

public abstract class AbstractSettingsHolder extends HolderBase {

    public Settings settings = null;
}
