/*
 * Concatenates three strings; a null one appears as "null" in the result.
 */
package unnamed;

/**
 * Shared string helpers merged into one holder.
 */
public abstract class StringHelper {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
