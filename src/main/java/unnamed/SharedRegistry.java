/*
 * Holds one static map shared across the process, wrapped so that each single call is
 * synchronized.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.HashMap;
import java.util.Map;

public abstract class SharedRegistry {
    public static final Map entries =
            DesugarCollections.synchronizedMap(new HashMap<>());
}
