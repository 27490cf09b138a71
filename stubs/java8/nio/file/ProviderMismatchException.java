// Stands in for java8.nio.file.ProviderMismatchException (the java.nio.file backport; no registry serves it).
package java8.nio.file;

public class ProviderMismatchException extends IllegalArgumentException {
    public ProviderMismatchException() {
    }

    public ProviderMismatchException(String msg) {
        super(msg);
    }
}
