// Stands in for androidx.recyclerview RecyclerView.LayoutManager, as the renamed code names its class loader.
package unnamed;

public abstract class LayoutManagerUtils {
}
