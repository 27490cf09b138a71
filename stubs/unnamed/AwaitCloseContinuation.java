// Stands in for the compiled continuation of kotlinx.coroutines' awaitClose (label, result and the saved callback).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitCloseContinuation extends ContinuationImpl implements SuspendContinuation {
    public int label;
    public Object result;
    public Runnable onClose;

    public AwaitCloseContinuation(SuspendContinuation completion) {
        super((Continuation) completion);
    }

    /** Resumed after the producer closed: the saved callback runs, then a failure is rethrown. */
    @Override
    public Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label = 2;
        try {
            ResultChecks.throwOnFailure(outcome);
        } finally {
            onClose.run();
        }
        return Unit.INSTANCE;
    }
}
