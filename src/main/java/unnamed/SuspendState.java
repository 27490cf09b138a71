/*
 * Resumption record for a suspending function. invokeSuspend stores the outcome, flags label's
 * sign bit, then re-invokes function with this record as its continuation.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class SuspendState extends SuspendFunctionContinuation {
  public final SuspendFunction function;
  public Mutex lock;
  public boolean savedFlag;
  public int label;

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.result = outcome;
    this.label |= Integer.MIN_VALUE;
    return this.function.invoke(null, this);
  }

  public Object result;
  public SuspendState(SuspendFunction function, SuspendFunctionContinuation head) {
    super(head);
    this.function = function;
  }
}
