/*
 * Adapts a listenable future by applying a Guava Function to each input in transform, then
 * completing this future with the returned value in setResult.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ListenableFuture;

public final class ApplyFunctionFuture extends TransformingFuture {
    public ApplyFunctionFuture(ListenableFuture future, Object function) {
        super(future, function);
    }

    @Override
    public Object transform(Object function, Object input) {
        return ((Function)function).apply(input);
    }

    @Override
    public void setResult(Object result) {
        this.complete(result);
    }
}
