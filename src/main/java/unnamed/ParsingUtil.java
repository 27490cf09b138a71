package unnamed;

public abstract class ParsingUtil {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
