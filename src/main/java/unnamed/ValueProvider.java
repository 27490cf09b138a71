package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ValueProvider {

    /**
     * Supplies the coroutine context that implementations expose as their source.
     */
    CoroutineContext getSource();
}
