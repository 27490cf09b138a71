package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class SlotTable {
    public final Object[] values;
    public final ThreadContextElement[] listeners;

    /**
     * values and listeners are parallel arrays, both of length size, with one entry per slot.
     */
    public SlotTable(int size, CoroutineContext coroutineContext) {
        this.values = new Object[size];
        this.listeners = new ThreadContextElement[size];
    }
}
