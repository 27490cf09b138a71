/*
 * Static helpers that build insertion-ordered maps from lists of pairs and size a hash map for an
 * expected entry count; both builders set their LinkedHashMap's capacity up front from the number
 * of pairs.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;

/**
 * Shared map helpers merged into one holder.
 */
public abstract class Maps {
    /** A map of the pairs in their order; a later pair replaces an earlier one with the same key. */
    public static Map ofEntries(Pair... pairs) {
        // With 3 pairs the requested capacity is 3*4/3+1 = 5; zero pairs give 1 and return an
        // empty map.
        LinkedHashMap map = new LinkedHashMap(pairs.length * 4 / 3 + 1);
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    /** Kotlin's mapOf(vararg pairs): the pairs in their order, a later key replacing an earlier one. */
    public static Map mapOf(RangeEntry... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 4 / 3 + 1);
        for (RangeEntry pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** Kotlin's mapCapacity: a HashMap capacity that holds the size without growing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            // Negative sizes come back unchanged rather than failing.
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            // For example, 12 gives 12/0.75+1 = 17.
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
