// Stands in for sshj's ExceptionChainer as its caller writes it: wraps an exception in the chainer's own type.
package unnamed;

public interface ErrorChainer {
    Throwable chain(Exception exc);
}
