// Stands in for androidx.appcompat WindowDecorActionBar: the action bar state that its hide/show listeners finish.
package unnamed;

import android.view.ActionMode;
import android.view.View;

public class ActionBarImpl {
    public boolean contentAnimations;
    public View contentView;
    public ActionBarContainer container;
    public Object currentAnimation;
    public ActionModeCallback modeCallback;
    public ActionMode actionMode;
    public View overlayLayout;
}
