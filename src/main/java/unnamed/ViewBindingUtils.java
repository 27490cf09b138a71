/*
 * Looks for a view with a given id under a root's direct children, in child order, and returns the
 * first match found in any child's subtree.
 */
package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class ViewBindingUtils {
    /** androidx.viewbinding ViewBindings.findChildViewById: the first direct child (or its subtree) with the id. */
    public static android.view.View findChildViewById(android.view.View rootView, int id) {
        // A non-group has no children, so the result is null even if the root itself has the id.
        if (!(rootView instanceof android.view.ViewGroup)) {
            return null;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById checks the child itself before its descendants, so a deep match in an
            // earlier child beats a later child.
            android.view.View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
