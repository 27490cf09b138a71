// Stands in for kotlinx.coroutines' combine transform lambda: applies the function to the latest values.
package unnamed;

public final class CombineTransformer {
    public final CombineFunction function;

    public CombineTransformer(CombineFunction function, Object continuation, int arity) {
        this.function = function;
    }

    public Object transform(Object[] values, SuspendContinuation continuation) {
        return function.invoke(values[0], values[1], continuation);
    }
}
