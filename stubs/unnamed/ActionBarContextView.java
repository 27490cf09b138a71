// Stands in for androidx.appcompat ActionBarContextView: the bar of an action mode.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarContextView extends FrameLayout {
    public ActionBarContextView(Context context) {
        super(context);
    }

    /** Drops the views of the finished action mode. */
    public void killMode() {
        removeAllViews();
    }
}
