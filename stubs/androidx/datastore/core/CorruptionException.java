// Stands in for androidx.datastore.core.CorruptionException: a stored file that cannot be parsed.
package androidx.datastore.core;

import java.io.IOException;

public class CorruptionException extends IOException {
    public CorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
