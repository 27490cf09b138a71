// Stands in for androidx.recyclerview StaggeredGridLayoutManager: items laid out in spans that stay aligned here, so its gap check finds none.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    /** Whether a gap between spans was found (and a relayout asked for): never, as spans stay aligned. */
    public boolean checkForGaps() {
        return false;
    }
}
