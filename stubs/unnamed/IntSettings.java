// Stands in for recyclerview's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem: position, gap direction, unwanted-gap flag and gap per span.
package unnamed;

public class IntSettings {
    public int first;
    public int second;
    public boolean enabled;
    public int[] values;
}
