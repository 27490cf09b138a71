package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Shared static values merged into one holder.
 */
public abstract class DispatcherSet {
    /** Dispatchers.IO. */
    public static final CoroutineDispatcher io = Dispatchers.getIO();
}
