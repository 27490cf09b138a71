/*
 * Puts the decimal int after prefix: appendInt(7, "id") gives "id7".
 */
package unnamed;

public abstract class StringJoin {
    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }
}
