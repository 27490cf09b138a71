// Stands in for recyclerview's StaggeredGridLayoutManager.SavedState: anchor positions, span offsets, span lookup, layout flags and full-span items.
package unnamed;

import java.util.List;

public class IntArraySettings {
    public int min;
    public int max;
    public int valuesCount;
    public int[] values;
    public int otherCount;
    public int[] otherValues;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public List list;
}
