// Stands in for androidx.appcompat AppCompatDelegateImpl: the action-mode views its fade listeners finish.
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public class AppCompatDelegateImpl {
    public ActionBarContextView mActionModeView;
    public ViewPropertyAnimatorCompat mFadeAnim;
    public PopupWindow mActionModePopup;
    public View mSubDecor;
}
