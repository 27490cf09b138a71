/*
 * Bundle and Kotlin helpers: bundleOf packs key-value pairs into a Bundle by each value's runtime
 * type, fileItemSetOf makes a one-item selection, and throwUninitialized raises Kotlin's lateinit
 * failure.
 */
package unnamed;

import android.os.Bundle;
import kotlin.Pair;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class CommonUtils {
    /** androidx.core bundleOf: a Bundle of the pairs' keys and values. */
    public static Bundle bundleOf(Pair... pairs) {
        // The pair count is only the initial capacity; a duplicate key overwrites, so the last
        // pair with that key wins.
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            Object value = pair.getSecond();
            String key = (String) pair.getFirst();
            // A null value is stored as a null String, so the key exists but holds no typed value.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof android.os.Parcelable) {
                bundle.putParcelable(key, (android.os.Parcelable) value);
            } else if (value instanceof java.io.Serializable) {
                bundle.putSerializable(key, (java.io.Serializable) value);
            } else {
                // A value that is neither Parcelable nor Serializable fails, and the message names
                // its class and key.
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }

    /** A selection holding the one file. */
    public static com.mengniu.files.filelist.FileItemSet fileItemSetOf(com.mengniu.files.file.FileItem item) {
        com.mengniu.files.filelist.FileItemSet set = new com.mengniu.files.filelist.FileItemSet();
        set.add(item);
        return set;
    }

    /** Kotlin's lateinit failure for the named property. */
    public static void throwUninitialized(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
