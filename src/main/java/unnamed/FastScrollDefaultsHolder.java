package unnamed;

public abstract class FastScrollDefaultsHolder {
    /** Checks that the value is not null, with the given message. */
    public static void e(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
