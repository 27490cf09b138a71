// Stands in for okio.Timeout: a deadline and a timeout for one operation.
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;

public class Timeout {
    private boolean hasDeadline;
    private long deadlineNanoTime;
    private long timeoutNanos;

    /**
     * Takes nanoseconds only, unlike okio's timeout(long, TimeUnit).
     */
    public Timeout timeout(long timeoutNanos) {
        if (timeoutNanos < 0) {
            throw new IllegalArgumentException("timeout < 0: " + timeoutNanos);
        }
        this.timeoutNanos = timeoutNanos;
        return this;
    }

    public long timeoutNanos() {
        return timeoutNanos;
    }

    public boolean hasDeadline() {
        return hasDeadline;
    }

    public long deadlineNanoTime() {
        if (!hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return deadlineNanoTime;
    }

    /**
     * Sets an absolute System.nanoTime value, like okio's deadlineNanoTime(long); okio's
     * deadline(duration, unit) counts from now instead.
     */
    public Timeout deadline(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    public Timeout clearTimeout() {
        timeoutNanos = 0;
        return this;
    }

    public Timeout clearDeadline() {
        hasDeadline = false;
        return this;
    }

    /** Throws when the thread is interrupted or the deadline has passed. */
    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    /** Waits on condition at most until the timeout or deadline; reaching either throws. */
    public void awaitSignal(Condition condition) throws InterruptedIOException {
        try {
            long wait = timeoutNanos;
            if (hasDeadline) {
                long untilDeadline = deadlineNanoTime - System.nanoTime();
                wait = wait == 0 ? untilDeadline : Math.min(wait, untilDeadline);
            }
            if (!hasDeadline && wait == 0) {
                condition.await();
                return;
            }
            if (wait <= 0 || condition.awaitNanos(wait) <= 0) {
                throw new InterruptedIOException("timeout");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
    }
}
