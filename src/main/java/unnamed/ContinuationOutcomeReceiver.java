/*
 * Turns one asynchronous Android outcome into a single resumption of a continuation. Extending
 * AtomicBoolean makes the receiver its own once-only latch, so callbacks racing on different
 * threads cannot resume it twice.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Bridges {@link android.os.OutcomeReceiver} callbacks into {@link ContinuationHolder} objects.
 * <p>
 * The class guarantees single completion semantics by toggling an {@link AtomicBoolean} flag: the first callback –
 * either {@link #onResult(Object)} or {@link #onError(Throwable)} – wins and further callbacks are ignored.
 */
public final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
  public final ContinuationHolder continuation;

  public ContinuationOutcomeReceiver(ContinuationHolder continuationHolder) {
    // Starts false, meaning no outcome has been received yet.
    super(false);
    this.continuation = continuationHolder;
  }


  @Override // android.os.OutcomeReceiver
  public void onError(Throwable th) {
    // Only the first callback resumes the continuation. An error is wrapped as a failure result.
    if (compareAndSet(false, true)) {
      // An onResult that comes after this error finds the flag set and is dropped. For example,
      // error then result resumes with the failure only.
      this.continuation.resumeWith(ResultUtils.createFailure(th));
    }
  }

  @Override // android.os.OutcomeReceiver
  public void onResult(Object obj) {
    // A result is passed to the continuation as it is.
    if (compareAndSet(false, true)) {
      // compareAndSet is atomic, so two threads calling onResult at the same moment still resume
      // exactly once.
      this.continuation.resumeWith(obj);
    }
  }

  @Override
  public String toString() {
    // Shows the flag, which is true once any outcome has been delivered.
    return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
  }
}
