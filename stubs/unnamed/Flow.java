// Stands in for kotlinx.coroutines.flow.Flow.
package unnamed;

public interface Flow {
    Object collect(ValueCollector collector, SuspendContinuation continuation);
}
