// Stands in for androidx.recyclerview RecyclerView.State: the item count of the adapter being laid out.
package unnamed;

public class LayoutState {
    public int itemCount;

    public int getItemCount() {
        return itemCount;
    }
}
