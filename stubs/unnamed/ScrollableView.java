// Stands in for androidx.appcompat DropDownListView: a list whose drawable state waits while a hover is being resolved.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class ScrollableView extends ListView {
    /** The pending hover-resolving runnable, or null; while set, drawable state changes wait. */
    public Runnable pressedState;

    public ScrollableView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (pressedState != null) {
            return;
        }
        // DropDownListView also re-enables and refreshes its selector here; this stub does not.
        super.drawableStateChanged();
    }
}
