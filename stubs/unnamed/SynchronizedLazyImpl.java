// Stands in for kotlin's SynchronizedLazyImpl (what `lazy { }` makes).
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Lacks Kotlin's toString, which shows the value once initialized.
 */
public final class SynchronizedLazyImpl implements Lazy {
    private final Lazy delegate;

    public SynchronizedLazyImpl(Function0 initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }
}
