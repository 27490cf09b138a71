/*
 * Two-valued enum choosing between synchronous and asynchronous execution.
 */
package unnamed;

public enum ExecutionMode {
    Synchronously,
    Asynchronously
}
