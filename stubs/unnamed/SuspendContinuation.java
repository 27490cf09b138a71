// Stands in for kotlin.coroutines.Continuation as the flow pieces pass it.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface SuspendContinuation {
    CoroutineContext getContext();
}
