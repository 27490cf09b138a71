package unnamed;

import org.bouncycastle.crypto.OutputLengthException;

public abstract class NullCheck {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void failLength(String message) {
        throw new OutputLengthException(message);
    }
}
