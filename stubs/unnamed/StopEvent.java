// Stands in for mbassador's FilteredMessage (its final class takes no kind): posted for a message that no handler took it (a filter refused it).
package unnamed;

public final class StopEvent {
    public final int kind;
    private final Object message;

    public StopEvent(int kind, Object message) {
        this.kind = kind;
        this.message = message;
    }

    public Object getMessage() {
        return message;
    }
}
