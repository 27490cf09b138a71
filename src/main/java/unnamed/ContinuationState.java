/*
 * Continuation record for a suspending call. It keeps the dispatcher plus a job and a spare
 * dispatcher across suspension, and on resume it hands itself back to the dispatcher.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ContinuationState extends SuspendFunctionContinuation {
  public final Dispatcher dispatcher;
  public Object value;
  public int state;

  public Job job;
  public Dispatcher spareDispatcher;

  public ContinuationState(Dispatcher dispatcher, SuspendFunctionContinuation head) {
    super(head);
    this.dispatcher = dispatcher;
  }

  public Object result;

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.result = outcome;
    // Sets the sign bit of state while keeping its lower bits, then re-enters the dispatcher with
    // the stored outcome.
    this.state |= Integer.MIN_VALUE;
    return this.dispatcher.dispatch(this);
  }
}
