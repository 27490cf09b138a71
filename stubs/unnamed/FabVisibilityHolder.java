// Stands in for material FloatingActionButton's wrapper of an OnVisibilityChangedListener: the callback and its button.
package unnamed;

public class FabVisibilityHolder {
    public Object callback;
    public Object fab;

    public FabVisibilityHolder(Object callback, Object fab) {
        this.callback = callback;
        this.fab = fab;
    }
}
