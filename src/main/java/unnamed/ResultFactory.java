package unnamed;

/**
 * Builds a ResultValue from an object, its DataContext and its RequestParams.
 */
public interface ResultFactory {
    ResultValue create(Object obj, DataContext dataContext, RequestParams requestParams);
}
