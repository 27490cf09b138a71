// Stands in for the suspend function (a, b) -> R that kotlinx.coroutines' combine applies.
package unnamed;

public interface CombineFunction {
    Object invoke(Object first, Object second, SuspendContinuation continuation);
}
