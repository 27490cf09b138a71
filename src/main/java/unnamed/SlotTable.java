package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class SlotTable {
    public final Object[] values;
    public final ThreadContextElement[] listeners;

    /**
     * values and listeners are parallel arrays, both sized i, with one entry per slot.
     */
    public SlotTable(int i, CoroutineContext coroutineContext) {
        this.values = new Object[i];
        this.listeners = new ThreadContextElement[i];
    }
}
