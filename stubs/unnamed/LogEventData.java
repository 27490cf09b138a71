// Stands in for datatransport's LogEventDropped: how many events were dropped and why.
package unnamed;

public final class LogEventData {
    public final long eventsDroppedCount;
    public final int reason;

    public LogEventData(long eventsDroppedCount, int reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
