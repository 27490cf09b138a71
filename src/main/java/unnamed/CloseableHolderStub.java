/*
 * Carries one Closeable as a final field so that a later step can close it.
 */
package unnamed;

import java.io.Closeable;

/**
 * Holds a closeable that TransformFunction (case 25) closes.
 */
public final class CloseableHolderStub {
    public final Closeable closeable;

    public CloseableHolderStub(Closeable closeable) {
        this.closeable = closeable;
    }
}
