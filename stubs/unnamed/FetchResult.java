// Stands in for coil's ImageResult.
package unnamed;

public abstract class FetchResult {
}
