package unnamed;

/**
 * Builds a ResultValue from an object, its DataContext and its RequestParams.
 */
public interface ResultFactory {
    FetchSource create(Object obj, DataContext dataContext, LoaderRef loaderRef);
}
