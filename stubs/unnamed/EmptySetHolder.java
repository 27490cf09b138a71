// Stands in for androidx.datastore's SharedPreferencesMigration MIGRATE_ALL_KEYS: the set that asks to migrate every key.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class EmptySetHolder {
    public static final Set<String> EMPTY_SET = new LinkedHashSet<>();
}
