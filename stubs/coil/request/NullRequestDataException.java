// Stands in for coil's NullRequestDataException: a request whose data is null.
package coil.request;

public final class NullRequestDataException extends RuntimeException {
    public NullRequestDataException() {
        super("The request's data is null.");
    }
}
