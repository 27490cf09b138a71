/*
 * Chainable logger: withCause and withStackTrace return a logger on which log is finally called.
 */
package unnamed;

public interface ErrorLogger {
    ErrorLogger withCause(Throwable cause);

    ErrorLogger withStackTrace();

    void log(String message, Object[] args);
}
