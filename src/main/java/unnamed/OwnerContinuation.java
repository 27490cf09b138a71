/*
 * A continuation frame for ContinuationOwner's suspending step. When resumed, it records the
 * result and flag bits and passes itself back into ContinuationOwner.step.
 */
package unnamed;

public final class OwnerContinuation extends SuspendFunctionContinuation {
    public final ContinuationOwner owner;
    public Object result;
    /**
     * Every resume sets the top bit, 0x80000000, so once resumed the int reads as negative.
     */
    public int bitFlags;

    public OwnerContinuation(final ContinuationOwner owner, final SuspendFunctionContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(final Object result) {
        // Stores the result and sets the top bit of bitFlags before handing this state back to the
        // owner's step.
        this.result = result;
        this.bitFlags |= 0x80000000;
        return ContinuationOwner.step(owner, null, this);
    }
}
