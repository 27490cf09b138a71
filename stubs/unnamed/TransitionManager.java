// Stands in for androidx.transition TransitionManager: the roots with a pending transition and the transitions running per root.
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionManager {
    public static final ArrayList<ViewGroup> sPendingTransitions = new ArrayList<>();
    /**
     * Held strongly per thread; the library keeps this map behind a WeakReference and rebuilds it
     * once collected.
     */
    private static final ThreadLocal<ArrayMap> sRunningTransitions = new ThreadLocal<>();

    public static ArrayMap getRunningTransitions() {
        ArrayMap map = sRunningTransitions.get();
        if (map == null) {
            map = new ArrayMap(0);
            sRunningTransitions.set(map);
        }
        return map;
    }
}
