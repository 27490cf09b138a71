// Stands in for kotlin.coroutines.Continuation as the watch poller resumes it: with a value or a kotlin.Result failure.
package unnamed;

public interface ResultCallback {
    void resumeWith(Object result);
}
