// Stands in for okhttp's reference of a connection to one of its exchanges.
package unnamed;

public final class ExchangeHandle {
    public final ActiveCall call;
    public final Object exchangeId;

    public ExchangeHandle(ActiveCall call, Object exchangeId) {
        this.call = call;
        this.exchangeId = exchangeId;
    }
}
