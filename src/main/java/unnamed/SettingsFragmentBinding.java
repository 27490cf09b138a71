/*
 * View binding that keeps the settings layout's root CoordinatorLayout and its Toolbar, both set
 * once at construction so callers reach them without view lookups.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * View binding of settings_fragment: the root and its toolbar.
 */
public final class SettingsFragmentBinding implements LayoutBinding {
    public final CoordinatorLayout root;
    public final Toolbar toolbar;

    public SettingsFragmentBinding(CoordinatorLayout root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
}
