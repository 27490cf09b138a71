// Stands in for Guava's AbstractTransformFuture: completes with transform(function, input) once the input future is done.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public abstract class TransformingFuture extends AbstractFuture implements Runnable {
    public ListenableFuture input;
    public Object function;

    public TransformingFuture(ListenableFuture input, Object function) {
        this.input = input;
        this.function = function;
        // The listener always runs on the completing thread; Guava's transform adds it with the
        // caller's executor after construction.
        input.addListener(this, MoreExecutors.directExecutor());
    }

    public abstract Object transform(Object function, Object input) throws Exception;

    public abstract void setResult(Object result);

    public final boolean complete(Object result) {
        return set(result);
    }

    @Override
    public final void run() {
        ListenableFuture in = this.input;
        if (in == null || isDone()) {
            return;
        }
        this.input = null;
        if (in.isCancelled()) {
            setFuture(in);
            return;
        }
        Object value;
        try {
            value = Futures.getDone(in);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            setException(e.getCause());
            return;
        } catch (Throwable t) {
            setException(t);
            return;
        }
        try {
            // A failure in setResult also becomes the exception here; Guava calls setResult
            // outside this try.
            setResult(transform(this.function, value));
        } catch (Throwable t) {
            setException(t);
        }
    }

    @Override
    protected final void afterDone() {
        ListenableFuture in = this.input;
        if (in != null && isCancelled()) {
            in.cancel(wasInterrupted());
        }
        this.input = null;
        this.function = null;
    }
}
