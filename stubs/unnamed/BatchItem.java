// Stands in for the unidentified library item of a Batch.
package unnamed;

public interface BatchItem {
}
