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
        LinkedHashMap map = new LinkedHashMap(pairs.length * 4 / 3 + 1);
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
