/*
 * A single-method factory that turns an object, its context and a loader into a FetchSource.
 */
package unnamed;

/**
 * Builds the FetchSource (fetcher) of an object, given its DataContext and the LoaderRef.
 */
public interface FetcherFactory {
    FetchSource create(Object obj, DataContext dataContext, LoaderRef loaderRef);
}
