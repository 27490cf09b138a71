// Stands in for smbj's ExceptionWrapper as its caller writes it: wraps an exception in SMBRuntimeException.
package unnamed;

public interface ExceptionMapper {
    Throwable toSmbRuntimeException(Exception t);
}
