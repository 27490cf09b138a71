// Stands in for androidx.core MathUtils.
package unnamed;

public final class MathUtil {
    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
