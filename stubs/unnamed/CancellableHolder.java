// Stands in for kotlinx.coroutines CancellableContinuationImpl as awaitClose builds it (new CancellableContinuationImpl(intercepted, 1)).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CancellableHolder {
    private final CancellableContinuationImpl<Object> impl;

    public CancellableHolder(int resumeMode, Continuation<Object> delegate) {
        this.impl = new CancellableContinuationImpl<>(delegate, resumeMode);
    }

    public void prepare() {
        impl.initCancellability();
    }

    /** The result, or COROUTINE_SUSPENDED while it is not there yet. */
    public Object awaitResult() {
        return impl.getResult();
    }

    public void resume(Object value) {
        impl.resumeWith(value);
    }
}
