/*
 * Holds one Store for its whole life; finish may throw IOException, while getData declares no
 * checked exception.
 */
package unnamed;

import java.io.IOException;

/**
 * Holds a store of bytes that TransformFunction finishes (case 26) and reads out (case 27).
 */
public final class StoreHolder {
    public final Store store;

    public StoreHolder(Store store) {
        this.store = store;
    }

    public interface Store {
        void finish() throws IOException;

        byte[] getData();
    }
}
