// Stands in for androidx.recyclerview RecyclerView.LayoutManager, as the renamed code names its class loader.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutManagerUtils {
    /** The number of laid-out children. */
    public abstract int getChildCount();

    /** The adapter position of a laid-out child: the stand-in RecyclerView lays out one child per position. */
    public static int getPosition(View view) {
        return ((ViewGroup) view.getParent()).indexOfChild(view);
    }
}
