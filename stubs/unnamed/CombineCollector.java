// Stands in for kotlinx.coroutines' combineInternal block: collects the flows in turn and emits the transform of the latest values once each flow gave one.
package unnamed;

public final class CombineCollector {
    public final Flow[] flows;
    public final CombineTransformer transformer;
    public final ValueCollector collector;

    public CombineCollector(Flow[] flows, CombineTransformer transformer, ValueCollector collector, Object continuation) {
        this.flows = flows;
        this.transformer = transformer;
        this.collector = collector;
    }

    public Object invoke(Object receiver, SuspendContinuation continuation) {
        Object[] latest = new Object[flows.length];
        boolean[] seen = new boolean[flows.length];
        for (int k = 0; k < flows.length; k++) {
            int index = k;
            // Flows are collected one after another, each only after the previous one ends;
            // kotlinx.coroutines collects them concurrently.
            flows[k].collect((value, c) -> {
                latest[index] = value;
                seen[index] = true;
                for (boolean s : seen) {
                    if (!s) {
                        return kotlin.Unit.INSTANCE;
                    }
                }
                return collector.emit(transformer.transform(latest.clone(), c), c);
            }, continuation);
        }
        return kotlin.Unit.INSTANCE;
    }
}
