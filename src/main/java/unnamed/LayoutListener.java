/*
 * Connects the drawer list's layout passes to its fragment's title placement.
 */
package unnamed;

import android.view.ViewTreeObserver;

/**
 * Places the drawer's title again after each layout of its list.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationFragment fragment;

    public LayoutListener(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Runs after every global layout of the tree, so the title follows each size or scroll
        // change of the list.
        fragment.updateTitlePosition();
    }
}
