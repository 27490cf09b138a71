// Stands in for Guava's AbstractFuture.Failure: the exception a future fails with.
package unnamed;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
