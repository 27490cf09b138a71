// Stands in for the unidentified library callback of RecordStore.store.
package unnamed;

public interface Callback {
}
