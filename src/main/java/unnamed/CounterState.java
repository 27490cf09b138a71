/*
 * Mutable ValueState holding a single public long, which is zero until first assigned.
 */
package unnamed;

public final class CounterState implements ValueState {
    public long value;
}
