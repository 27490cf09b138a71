// Stands in for the unidentified library value of a RecordStore.
package unnamed;

public class StoredValue {
}
