// Stands in for java8.nio.file.ClosedWatchServiceException (the java.nio.file backport; no registry serves it).
package java8.nio.file;

public class ClosedWatchServiceException extends IllegalStateException {
    public ClosedWatchServiceException() {
    }
}
