// Stands in for FirebaseApp's DataCollectionConfigStorage: the data-collection default.
package unnamed;

public final class DataCollectionConfig {
    public boolean enabled;
}
