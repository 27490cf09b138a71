// Stands in for kotlinx.coroutines CancellableContinuation as a size resolver resumes it.
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationHolder {
    public final Continuation continuation;

    public ContinuationHolder(Continuation continuation) {
        this.continuation = continuation;
    }

    public void resume(Object value) {
        continuation.resumeWith(value);
    }
}
