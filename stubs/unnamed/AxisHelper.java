// Stands in for androidx.recyclerview OrientationHelper: positions of children along the vertical axis of a view group.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class AxisHelper {
    public final ViewGroup parent;

    public AxisHelper(ViewGroup parent) {
        this.parent = parent;
    }

    public int getStartAfterPadding() {
        return parent.getPaddingTop();
    }

    public int getTotalSpace() {
        return parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
    }

    public int getDecoratedStart(View view) {
        // Item-decoration insets are ignored here, whereas OrientationHelper includes them through
        // getDecoratedTop.
        return view.getTop() - ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
    }

    public int getDecoratedEnd(View view) {
        return view.getBottom() + ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
    }
}
