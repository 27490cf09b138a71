// Stands in for coil's request Options: what a fetcher or decoder is given with its data.
package unnamed;

public class DataContext {
}
