// Stands in for a static map of androidx.core ViewCompat that the renamed code touches.
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatStore {
    public static final WeakHashMap tags = new WeakHashMap();
}
