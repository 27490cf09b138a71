// Stands in for the unidentified library object that ComponentFactory builds with its flag set (kind 26) or clear (kind 27).
package unnamed;

public final class FlaggedFactoryProduct {
    public final boolean flag;

    public FlaggedFactoryProduct(boolean flag) {
        this.flag = flag;
    }
}
