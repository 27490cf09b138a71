package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class TextUtil {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
