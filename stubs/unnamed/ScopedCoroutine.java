// Stands in for kotlinx.coroutines.internal.ScopeCoroutine: the caller's continuation and context.
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Keeps only the given continuation and context; kotlinx's ScopeCoroutine is a full coroutine with
 * its own Job.
 */
public final class ScopedCoroutine implements SuspendContinuation {
    public final SuspendContinuation continuation;
    public final CoroutineContext context;

    public ScopedCoroutine(SuspendContinuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
