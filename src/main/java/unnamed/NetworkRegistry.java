/*
 * currentValue is overridden so that every read builds a new map from the current storage list;
 * the null given to the constructor is not what it returns.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mengniu.files.storage.Storage;

/**
 * The names of the saved storages by their path: the current value of labels is a map from each storage's path to a
 * LabelProvider giving the storage's name.
 */
public final class NetworkRegistry {
    public static final SharedMutableState labels = new SharedMutableState(null) {
        @Override
        public Object currentValue() {
            Map<ContentUri, LabelProvider> map = new LinkedHashMap<>();
            List<?> storages = (List<?>) StorageRegistry.STORAGES.currentValue();
            // A null storage list yields an empty map.
            if (storages != null) {
                for (Object item : storages) {
                    Storage storage = (Storage) item;
                    // If two storages share a path, the later one's name provider is kept.
                    map.put(storage.getPath(), storage::getName);
                }
            }
            return map;
        }
    };

    private NetworkRegistry() {
    }
}
