// Stands in for kotlin's SynchronizedLazyImpl (what `lazy { }` makes), under the name its callers use.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class Logger3 implements Lazy {
    private final Lazy delegate;

    public Logger3(Function0 initializer) {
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
