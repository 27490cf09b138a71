// Stands in for the unidentified library owner of the suspend function that OwnerContinuation resumes.
package unnamed;

public abstract class ContinuationOwner {
    public abstract Object step(Object argument, SuspendFunctionContinuation continuation);

    public static Object step(ContinuationOwner owner, Object argument, SuspendFunctionContinuation continuation) {
        return owner.step(argument, continuation);
    }
}
