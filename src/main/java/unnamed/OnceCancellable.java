/*
 * Wraps a one-argument handler as an AbstractJob subclass that passes the cause on at most one
 * time, however often invoke runs, by doing a compare-and-set on a volatile int. isOnCancelling
 * always reports true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnceCancellable extends AbstractJob {
    /**
     * The updater finds its field by this name string, so renaming _invoked$volatile, or making it
     * non-volatile, makes newUpdater throw when the class initializes.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancellable.class, "_invoked$volatile");
    public final Function1<Throwable, Unit> handler;
    private volatile int _invoked$volatile = 0;

    public OnceCancellable(Function1<Throwable, Unit> completionHandler) {
        this.handler = completionHandler;
    }

    @Override // unnamed.AbstractJob
    public final boolean isOnCancelling() {
        return true;
    }

    @Override // unnamed.AbstractJob
    public final void invoke(Throwable cause) {
        // the handler runs at most once
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }
}
