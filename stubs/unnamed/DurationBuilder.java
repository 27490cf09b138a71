// Stands in for the generated protobuf-lite Builder of Duration.
package unnamed;

public final class DurationBuilder extends HolderBase {
    public DurationBuilder(Duration defaultInstance) {
        super(defaultInstance);
    }

    public final DurationBuilder setType(int value) {
        ensureMutable();
        ((Duration) message).setType(value);
        return this;
    }

    public final DurationBuilder setDuration(int value) {
        ensureMutable();
        ((Duration) message).setDuration(value);
        return this;
    }

    public final DurationBuilder setMode(int value) {
        ensureMutable();
        ((Duration) message).setMode(value);
        return this;
    }
}
