/*
 * Holds a single shared static ArrayMap, created at class load.
 */
package unnamed;

import android.util.ArrayMap;

public abstract class ResourceCache {
    
    public static final ArrayMap registry = new ArrayMap();
}
