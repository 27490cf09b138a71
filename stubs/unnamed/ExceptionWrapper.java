// Stands in for sshj's ExceptionChainer: turns any exception into the library's exception type.
package unnamed;

public interface ExceptionWrapper {
    Throwable toSshException(Exception e);
}
