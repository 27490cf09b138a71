// Stands in for androidx.recyclerview RecyclerView.ItemAnimator.ItemHolderInfo: an item's bounds.
package unnamed;

public class ItemHolderInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
