/*
 * Suspend continuation that keeps the state of FileIo.emitAllFromChannel across suspensions in its
 * public fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class CoroutineLambda extends SuspendFunctionContinuation {
  public FlowCollector context;
  public boolean completed;
  public Object result;
  public Job job;
  public int label;
  public CoroutineHandle handle;

  public CoroutineLambda(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the top bit of label, then hands itself back to emitAllFromChannel with null, null and
    // false as the other arguments.
    this.label |= Integer.MIN_VALUE;
    return FileIo.emitAllFromChannel(null, null, false, this);
  }
}
