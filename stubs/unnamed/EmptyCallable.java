// Stands in for a library callable that gives no value (null).
package unnamed;

import java.util.concurrent.Callable;

public final class EmptyCallable implements Callable {
    @Override
    public Object call() {
        return null;
    }
}
