// Stands in for the unidentified library owner of FutureAggregator: its entries and the executor its merge runs on.
package unnamed;

public class BatchContext {
    public Object entries;
    public Object executor;
}
