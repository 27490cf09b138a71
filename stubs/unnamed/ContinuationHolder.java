// Stands in for kotlinx.coroutines CancellableContinuation, as the renamed code resumes it.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContinuationHolder extends Continuation<Object> {
    boolean isActive();

    default void resume(Object value) {
        resumeWith(value);
    }
}
