/*
 * Adds a dialog fragment as a child of a host fragment, tagged with the dialog's class name.
 */
package unnamed;

/**
 * Shows dialog fragments as children of a fragment.
 */
public abstract class DialogFragments {
    public static void show(BaseFragment dialog, BaseFragment host) {
        // Because the tag is the class name, two dialogs of one class share a tag.
        host.getChildFragmentManager().add(dialog, 0, dialog.getClass().getName());
    }
}
