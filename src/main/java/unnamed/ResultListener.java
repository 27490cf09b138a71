package unnamed;

/**
 * Receives an OperationResult through its single method, accept.
 */
public interface ResultListener {
    void accept(OperationResult result);
}
