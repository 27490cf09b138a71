/*
 * Runs a Callable or AsyncCallable for a FutureBase and delivers the outcome back to it. compute
 * calls the task according to state. onSuccess either stores the value or, for an AsyncCallable,
 * sets the returned future on the owner. onFailure unwraps ExecutionException causes and turns a
 * CancellationException into a non-interrupting cancel. Both outcomes first clear the future's
 * task field.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ListenableFutureTask extends AbstractFutureTask  {
  /**
   * The future this task reports to; both task constructors also store the same object in owner.
   */
  public final FutureBase future;
  public final Executor executor;
  // 0: task is an AsyncCallable whose result is a future; 1: task is a Callable whose result is a value.
  public int state;
  public FutureBase owner;
  public Object task;

  public ListenableFutureTask(FutureBase owner, Callable callable) {
    // Plain Callables run on UnconfinedExecutor.INSTANCE rather than a caller-supplied executor.
    this(owner, UnconfinedExecutor.INSTANCE);
    this.state = 1;
    this.owner = owner;
    this.task = callable;
  }

  public ListenableFutureTask(FutureBase owner, AsyncCallable callable, Executor executor) {
    this(owner, executor);
    this.state = 0;
    this.owner = owner;
    this.task = callable;
  }

  /**
   * The task constructors call this first, then set state, owner and task.
   */
  public ListenableFutureTask(FutureBase future, Executor executor) {
    this.future = future;
    executor.getClass();
    this.executor = executor;
  }

  @Override
  public final void onFailure(Throwable t) {
    FutureBase future = this.future;
    future.task = null;
    // For example, an ExecutionException wrapping an IOException makes the IOException the
    // future's failure.
    if (t instanceof ExecutionException) {
      future.setException(((ExecutionException) t).getCause());
    } else if (t instanceof CancellationException) {
      future.cancel(false);
    } else {
      future.setException(t);
    }
  }

  @Override
  public final void onSuccess(Object result) {
    future.task = null;
    switch (this.state) {
      case 0:
        owner.setFuture((ListenableFuture) result);
        break;
      default:
        owner.setValue(result);
        break;
    }
  }

  @Override
  public final boolean isDone() {
    return future.isDone();
  }

  @Override
  public final Object compute() throws Exception {
    switch (this.state) {
      case 0:
        return ((AsyncCallable) this.task).call();
      default:
        return ((Callable) this.task).call();
    }
  }

  @Override
  public final String pendingToString() {
    switch (this.state) {
      case 0:
        return ((AsyncCallable) this.task).toString();
      default:
        return ((Callable) this.task).toString();
    }
  }
}
