// Stands in for FirebaseApp: its persistence key and its components by type.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AppComponent {
    public final String persistenceKey;
    public final Map<Class, Object> components = new HashMap<>();

    public AppComponent(String persistenceKey) {
        this.persistenceKey = persistenceKey;
    }

    public String getPersistenceKey() {
        return persistenceKey;
    }
}
