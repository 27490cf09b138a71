// Stands in for the unidentified library suspend function that a SuspendState re-enters.
package unnamed;

public interface SuspendFunction {
    Object invoke(Object argument, SuspendFunctionContinuation continuation);
}
