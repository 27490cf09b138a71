/*
 * Continuation state for a suspending call. Each resume stores the incoming value, sets the sign
 * bit of result, and re-enters the source block's resume with this object.
 */
package unnamed;

public final class ResumingContinuation extends SuspendFunctionContinuation
{
    public Object input;
    public int result;
    public final SuspendBlock source;
    public SuspendBlock pending;
    
    public ResumingContinuation(final SuspendBlock source, final SuspendFunctionContinuation continuation) {
        super(continuation);
        this.source = source;
    }
    
    @Override
    public final Object invokeSuspend(final Object input) {
        this.input = input;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower 31 bits of result
        // unchanged.
        this.result |= Integer.MIN_VALUE;
        return this.source.resume(this);
    }
}
