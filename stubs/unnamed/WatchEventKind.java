// Stands in for java8.nio.file.WatchEvent.Kind (the backport's StandardWatchEventKinds entries), under the name its callers use.
package unnamed;

public final class WatchEventKind {
    private final String name;

    public WatchEventKind(String name) {
        this.name = name;
    }

    /**
     * Has no type(), which WatchEvent.Kind declares beside name().
     */
    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
