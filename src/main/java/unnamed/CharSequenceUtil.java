package unnamed;

import org.bouncycastle.crypto.DataLengthException;

public abstract class CharSequenceUtil {
    public static void fail(String message) {
        throw new DataLengthException(message);
    }

    public static j$.util.stream.IntStream chars(CharSequence charSequence) {
        return new j$.util.stream.IntStream(charSequence.chars());
    }

    public static j$.util.stream.IntStream codePoints(CharSequence charSequence) {
        return new j$.util.stream.IntStream(charSequence.codePoints());
    }
}
