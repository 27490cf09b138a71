// Stands in for androidx.appcompat ActionMenuPresenter.OverflowMenuButton: the overflow button of its presenter.
package unnamed;

import android.content.Context;
import android.widget.ImageButton;

public class ActionItemWrapper extends ImageButton {
    public final ActionItemHelper helper;

    public ActionItemWrapper(Context context, ActionItemHelper helper) {
        super(context);
        this.helper = helper;
    }
}
