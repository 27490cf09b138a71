/*
 * Continuation holding the state of a suspended CoroutineRunner.run call. On resumption, it stores
 * the result and calls run again, passing itself and nulls for the other arguments.
 */
package unnamed;

public final class ResumableContinuation extends SuspendFunctionContinuation {
    public UnidentifiedScope scope;
    public UnidentifiedDispatcher dispatcher;
    public Object outcome;
    public DataContext job;
    public StateHolder state;
    public int label;
    public Object resumeValue;
    public int resumeFlags;
    public CoroutineRunner owner;
    public SourceResult client;
    public final CoroutineRunner outer;

    public ResumableContinuation(CoroutineRunner outer, SuspendFunctionContinuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.resumeValue = value;
        // Sets the sign bit of resumeFlags, keeping the other bits, before run is re-entered.
        this.resumeFlags |= Integer.MIN_VALUE;
        return CoroutineRunner.run(this.outer, null, null, null, null, null, null, this);
    }
}
