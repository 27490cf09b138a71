/*
 * Subclasses load the value and call publish, which stores it for current() and hands it to post
 * for the observers.
 */
package unnamed;

import java.io.Closeable;

/**
 * A value cache that loads in the background: the last published value, handed to the observers on
 * the main thread, a close that releases its source, and a refresh when the value is wanted again.
 */
public abstract class BaseCache extends SharedMutableState implements Closeable {
    /**
     * Volatile, so current() on any thread sees the latest publish without locking.
     */
    private volatile Object value;

    public BaseCache() {
        super(null);
    }

    public final Object current() {
        return value;
    }

    public final void publish(Object value) {
        // Stored before post, so current() already returns the new value when observers are told.
        this.value = value;
        post(value);
    }

    @Override
    public abstract void close();

    public abstract void refreshIfDirty();
}
