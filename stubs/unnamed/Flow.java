// Stands in for kotlinx.coroutines.flow.Flow; i is its collect.
package unnamed;

public interface Flow {
    Object i(ValueCollector collector, SuspendContinuation continuation);
}
