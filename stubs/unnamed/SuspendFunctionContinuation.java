// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl: the continuation of a compiled suspend function.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class SuspendFunctionContinuation extends ContinuationImpl {
    public SuspendFunctionContinuation(Continuation completion) {
        super(completion);
    }

    /** Resumes the suspend function with the outcome; subclasses override this or resume. */
    @Override
    public Object invokeSuspend(Object outcome) {
        return resume(outcome);
    }

    public Object resume(Object outcome) {
        // Throws unless a subclass overrides it; kotlin's ContinuationImpl leaves invokeSuspend
        // abstract instead.
        throw new UnsupportedOperationException();
    }
}
