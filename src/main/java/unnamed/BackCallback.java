/*
 * Holds one Back action chosen by kind: kind 4 closes the drawer, and every other kind goes to the
 * text editor's discard confirmation.
 */
package unnamed;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mengniu.files.viewer.text.TextEditorFragment;

/**
 * A Back handler (androidx OnBackPressedCallback) of a screen, by kind: 3 the text editor, which asks before
 * unsaved changes are dropped; 4 a DrawerLayout, which closes its open drawer. It takes Back only while enabled.
 */
public final class BackCallback {
    public final int kind;
    public final Object target;
    /**
     * Starts false; handleOnBackPressed itself never reads it.
     */
    public boolean enabled;

    public BackCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void handleOnBackPressed() {
        // Any kind other than 4, not just 3, is treated as the editor, so target must then be a
        // TextEditorFragment.
        if (kind == 4) {
            ((DrawerLayout) target).closeDrawer(Gravity.START);
            return;
        }
        ((TextEditorFragment) target).confirmDiscardChanges();
    }
}
