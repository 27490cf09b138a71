// Stands in for coil's ImageLoader, as fetcher factories get it.
package unnamed;

public class LoaderRef {
}
