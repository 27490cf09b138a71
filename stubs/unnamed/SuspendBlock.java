// Stands in for the unidentified library suspend function that a ResumingContinuation re-enters.
package unnamed;

public interface SuspendBlock {
    Object resume(SuspendFunctionContinuation continuation);
}
