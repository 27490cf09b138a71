// Stands in for the unidentified library owner of the suspend function that ContinuationState2 resumes.
package unnamed;

public abstract class ContinuationOwner {
    public abstract Object step(Object argument, Continuation2 continuation);

    public static Object step(ContinuationOwner owner, Object argument, Continuation2 continuation) {
        return owner.step(argument, continuation);
    }
}
