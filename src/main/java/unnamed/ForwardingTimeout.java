/*
 * Wraps another Timeout and passes the timeout, deadline, clear and throwIfReached calls straight
 * through to it, returning the delegate's own results.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.locks.Condition;

/**
 * A timeout which forwards most of it's operations to another timeout.
 */
public final class ForwardingTimeout extends Timeout {
    /**
     * Public and non-final, so it can be swapped; calls made afterward reach the new target.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Timeout timeout(long timeout) {
        // The delegate's return value is passed back, so chained calls continue on the delegate
        // rather than on this wrapper.
        return delegate.timeout(timeout);
    }

    @Override
    public final Timeout deadline(long deadlineNanoTime) {
        return delegate.deadline(deadlineNanoTime);
    }

    @Override
    public final long timeoutNanos() {
        return delegate.timeoutNanos();
    }

    @Override
    public final boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override
    public final long deadlineNanoTime() {
        return delegate.deadlineNanoTime();
    }

    @Override
    public final Timeout clearTimeout() {
        return delegate.clearTimeout();
    }

    @Override
    public final Timeout clearDeadline() {
        return delegate.clearDeadline();
    }

    @Override
    public final void awaitSignal(Condition condition) {
        throw null;
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        delegate.throwIfReached();
    }
}
