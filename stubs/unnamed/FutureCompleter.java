// Stands in for Guava's AbstractFuture as the renamed code uses it: a future completed from outside by a value, a
// failure or another future; value mirrors a cancellation as Guava's state does.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class FutureCompleter extends AbstractFuture {
    public volatile Object value;

    @Override
    public boolean set(Object value) {
        // Leaves value untouched, though Guava's state holds the value that is set.
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }

    @Override
    protected void afterDone() {
        if (super.isCancelled()) {
            value = new Cancellation();
        }
    }
}
