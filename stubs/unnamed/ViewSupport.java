// Stands in for androidx.core ViewCompat: its static map of views to their property animators.
package unnamed;

import java.util.WeakHashMap;

public abstract class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
