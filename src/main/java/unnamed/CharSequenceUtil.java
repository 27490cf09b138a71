package unnamed;

import org.bouncycastle.crypto.DataLengthException;

public abstract class CharSequenceUtil {
    public static void fail(String message) {
        throw new DataLengthException(message);
    }

    /** Throws Bouncy Castle's DataLengthException with the message. */
    public static void error(String message) {
        throw new org.bouncycastle.crypto.DataLengthException(message);
    }
}
