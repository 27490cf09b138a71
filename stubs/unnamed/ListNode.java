// Stands in for androidx.recyclerview RecyclerView.ItemAnimator.ItemHolderInfo: an item's bounds.
package unnamed;

public class ListNode {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
