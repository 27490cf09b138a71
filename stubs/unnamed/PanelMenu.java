// Stands in for androidx.appcompat MenuBuilder as a panel menu: the platform menu builder, whose item-change dispatch can be held while it is rebuilt.
package unnamed;

import android.content.Context;

public class PanelMenu extends com.android.internal.view.menu.MenuBuilder {
    public PanelMenu(Context context) {
        super(context);
    }

    /** Holds item-change dispatch until startDispatch(). */
    public void stopDispatch() {
        stopDispatchingItemsChanged();
    }

    /** Resumes item-change dispatch, sending a change held meanwhile. */
    public void startDispatch() {
        startDispatchingItemsChanged();
    }
}
