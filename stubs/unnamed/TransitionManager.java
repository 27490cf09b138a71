// Stands in for androidx.transition TransitionManager: the roots with a pending transition and the transitions running per root.
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionManager {
    public static final ArrayList<ViewGroup> sPendingTransitions = new ArrayList<>();
    private static final ThreadLocal<ArrayMap2> sRunningTransitions = new ThreadLocal<>();

    public static ArrayMap2 getRunningTransitions() {
        ArrayMap2 map = sRunningTransitions.get();
        if (map == null) {
            map = new ArrayMap2(0);
            sRunningTransitions.set(map);
        }
        return map;
    }
}
