// Stands in for the unidentified library session over a path that ContentSessionHolder opens: it keeps the path, the mode and its state.
package unnamed;

public class ContentSession {
    public static final int CREATED = 0;
    public static final int INITIALIZED = 1;
    public static final int STARTED = 2;
    public static final int CLOSED = 3;

    public final ContentUri path;
    public final int mode;
    public int state = CREATED;

    public ContentSession(ContentUri path, int mode) {
        this.path = path;
        this.mode = mode;
    }

    public void initialize() {
        state = INITIALIZED;
    }

    public void start() {
        state = STARTED;
    }

    public void close() {
        state = CLOSED;
    }
}
