// Stands in for datatransport's Transport: schedule() transforms the event and sends nothing.
package unnamed;

public final class Transport {
    public final String name;
    public final Encoding encoding;
    public final EventTransformer transformer;

    public Transport(String name, Encoding encoding, EventTransformer transformer) {
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
    }

    public void schedule(Event event, NoOpScheduleCallback callback) {
        Exception error = null;
        try {
            transformer.apply(event.payload);
        } catch (RuntimeException e) {
            error = e;
        }
        // Datatransport would also queue the event; here only transformer errors are reported.
        callback.onSchedule(error);
    }
}
