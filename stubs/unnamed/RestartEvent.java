// Stands in for mbassador's DeadMessage (its final class takes no kind): posted for a message that no handler exists for it.
package unnamed;

public final class RestartEvent {
    public final int kind;
    private final Object message;

    public RestartEvent(int kind, Object message) {
        this.kind = kind;
        this.message = message;
    }

    public Object getMessage() {
        return message;
    }
}
