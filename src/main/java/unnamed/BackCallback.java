package unnamed;

import com.mengniu.files.viewer.text.TextEditorFragment;

/**
 * A Back handler (androidx OnBackPressedCallback) of a screen, by kind: 3 the text editor, which asks before
 * unsaved changes are dropped. It takes Back only while enabled.
 */
public final class BackCallback {
    public final int kind;
    public final Object target;
    public boolean enabled;

    public BackCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void handleOnBackPressed() {
        ((TextEditorFragment) target).confirmDiscardChanges();
    }
}
