/*
 * Handles the end of an action bar show or hide animation. Type 0 finishes hiding: it resets
 * translations, hides the container, ends any pending action mode and re-requests insets. Every
 * other type only clears the running animation and relayouts the container.
 */
package unnamed;

import android.view.View;

public final class HideAnimator extends ViewPropertyAnimatorListenerAdapter {
    public final ActionBarImpl sheet;
    public final int type;

    public HideAnimator(final ActionBarImpl sheet, final int type) {
        super(23);
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public final void onAnimationEnd(final View view) {
        final int type = this.type;
        final ActionBarImpl sheet = this.sheet;
        switch (type) {
            case 0: {
                // Translations are reset only when content animations are on and a content view
                // exists, so the next show starts from the resting position.
                if (sheet.contentAnimations) {
                    final View contentView = sheet.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0f);
                        sheet.container.setTranslationY(0.0f);
                    }
                }
                // The container is marked gone and no longer transitioning. Clearing
                // currentAnimation lets a new animation start.
                sheet.container.setVisibility(View.GONE);
                sheet.container.setTransitioning(false);
                sheet.currentAnimation = null;
                final ActionModeCallback callback = sheet.modeCallback;
                // The action mode callback is told of the destruction once. Then both the callback
                // and the mode are cleared so it is not called again.
                if (callback != null) {
                    callback.onDestroyActionMode(sheet.actionMode);
                    sheet.actionMode = null;
                    sheet.modeCallback = null;
                }
                final View overlay = sheet.overlayLayout;
                if (overlay != null) {
                    // Asks the overlay layout to apply window insets again now that the bar is
                    // gone.
                    overlay.requestApplyInsets();
                }
                return;
            }
            default:
                sheet.currentAnimation = null;
                sheet.container.requestLayout();
                return;
        }
    }
}
