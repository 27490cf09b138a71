package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * kind selects the owner type. 0 is a PopupHolder whose delegate is faded, 1 is the
 * AppCompatDelegateImpl itself, and any other value is an ActionModeCallbackWrapper whose value is the delegate.
 */
public final class VisibilityAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public VisibilityAnimatorListener(int kind, Object delegate) {
        super(23);
        this.kind = kind;
        this.owner = delegate;
    }
    @Override public final void onAnimationEnd(View view) {
        switch (kind) {

            // Fade-in finished: restore full opacity and drop the finished animation.
            case 0: {
                AppCompatDelegateImpl appCompatDelegateImpl = ((PopupHolder) owner).delegate;
                appCompatDelegateImpl.mActionModeView.setAlpha(1.0f);
                // The listener is detached before mFadeAnim is cleared, so the finished animation
                // no longer calls back here.
                appCompatDelegateImpl.mFadeAnim.setListener(null);
                appCompatDelegateImpl.mFadeAnim = null;
            }
                break;

            // Same cleanup as kind 0, but the owner is the delegate itself.
            case 1: {
                AppCompatDelegateImpl appCompatDelegateImpl2 = (AppCompatDelegateImpl) owner;
                appCompatDelegateImpl2.mActionModeView.setAlpha(1.0f);
                appCompatDelegateImpl2.mFadeAnim.setListener(null);
                appCompatDelegateImpl2.mFadeAnim = null;
            }
                break;

            // Fade-out finished: hide the view, dismiss its popup or re-apply the parent's insets, then clean up.
            default:
                AppCompatDelegateImpl appCompatDelegateImpl3 = (AppCompatDelegateImpl) ((ActionModeCallbackWrapper) owner).value;
                // The view is hidden before its popup is dismissed or its mode is killed.
                appCompatDelegateImpl3.mActionModeView.setVisibility(View.GONE);
                PopupWindow popupWindow = appCompatDelegateImpl3.mActionModePopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (appCompatDelegateImpl3.mActionModeView.getParent() instanceof View) {
                    View view2 = (View) appCompatDelegateImpl3.mActionModeView.getParent();
                    view2.requestApplyInsets();
                }
                appCompatDelegateImpl3.mActionModeView.killMode();
                appCompatDelegateImpl3.mFadeAnim.setListener(null);
                appCompatDelegateImpl3.mFadeAnim = null;
                View view3 = appCompatDelegateImpl3.mSubDecor;
                // The sub-decor re-applies insets once the action mode view is gone.
                view3.requestApplyInsets();
                break;
        }
    }
    @Override public void onAnimationStart(View v) {
        switch (kind) {

            // Make the view visible before it fades in.
            case 0:
                ((PopupHolder) owner).delegate.mActionModeView.setVisibility(View.VISIBLE);
                break;

            // The view is made VISIBLE and its parent re-applies insets so layout accounts for
            // it as it fades in.
            case 1: {
                AppCompatDelegateImpl appCompatDelegateImpl2 = (AppCompatDelegateImpl) owner;
                appCompatDelegateImpl2.mActionModeView.setVisibility(View.VISIBLE);
                if (appCompatDelegateImpl2.mActionModeView.getParent() instanceof View) {
                    View view = (View) appCompatDelegateImpl2.mActionModeView.getParent();
                    view.requestApplyInsets();
                }
            }
                break;

            // Other kinds do no work at start. Their visibility is changed only when the
            // transition ends.
            default:
                break;
        }
    }
}
