// Stands in for kotlinx.coroutines JobNode: a completion handler that a Job calls, before completion when onCancelling.
package unnamed;

public abstract class AbstractJob {
    public abstract boolean isOnCancelling();

    public abstract void invoke(Throwable cause);
}
