package unnamed;

/**
 * Shows dialog fragments as children of a fragment.
 */
public abstract class DialogFragments {
    public static void show(BaseFragment dialog, BaseFragment host) {
        dialog.context = host.requireContext();
        host.childFragments.add(dialog);
    }
}
