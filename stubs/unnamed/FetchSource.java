// Stands in for coil's Fetcher: a fetch of one piece of data.
package unnamed;

public interface FetchSource {
}
