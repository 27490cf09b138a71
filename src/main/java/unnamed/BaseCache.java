package unnamed;

import java.io.Closeable;

/**
 * A value cache that loads in the background: the last published value, a close that releases its
 * source, and a refresh when the value is wanted again.
 */
public abstract class BaseCache implements Closeable {
    private volatile Object value;

    public final Object current() {
        return value;
    }

    public final void publish(Object value) {
        this.value = value;
    }

    @Override
    public abstract void close();

    public abstract void refreshIfDirty();
}
