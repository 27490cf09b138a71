package unnamed;

import org.bouncycastle.crypto.DataLengthException;

public abstract class CharSequenceUtil {
    public static void fail(String message) {
        throw new DataLengthException(message);
    }

    /** Kotlin's error(message). */
    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }
}
