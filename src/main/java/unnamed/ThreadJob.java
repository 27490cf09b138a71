/*
 * Lets a cancellation interrupt the thread that constructed the job, using an atomic state so
 * interruption and completion cannot overlap. invoke moves a running job to interrupting,
 * interrupts the owner thread, then marks it interrupted. markCompleted moves a running job to
 * completed and disposes disposeHandle. Each transition is a compareAndSet, retried in a loop when
 * another thread changes the state first.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlinx.coroutines.DisposableHandle;

public final class ThreadJob extends AbstractJob {
    // 0: running, 1: completed, 2: interrupting, 3: interrupted
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ThreadJob.class, "_state$volatile");
    /**
     * Disposed when the job completes normally, but not on the interrupted path.
     */
    public DisposableHandle disposeHandle;
    private volatile int _state$volatile;
    public final Thread owner = Thread.currentThread();

    public static void throwIllegalState(int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }

    @Override
    public final void invoke(Throwable th) {
        while (true) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = STATE_UPDATER;
            int i = atomicIntegerFieldUpdater.get(this);
            switch (i) {
                case 0:
                    if (atomicIntegerFieldUpdater.compareAndSet(this, i, 2)) {
                        this.owner.interrupt();
                        atomicIntegerFieldUpdater.set(this, 3);
                        return;
                    }
                    break;
                case 1:
                case 2:
                case 3:
                    return;
                default:
                    throwIllegalState(i);
                    throw null;
            }
        }
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    /**
     * Completing twice, or from an unknown state, throws IllegalStateException. While invoke is
     * mid-interrupt (state 2) this loops until the state reaches 3. It then clears the calling
     * thread's interrupt status with Thread.interrupted().
     */
    public final void markCompleted() {
        while (true) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = STATE_UPDATER;
            int i = atomicIntegerFieldUpdater.get(this);
            switch (i) {
                case 0:
                    if (atomicIntegerFieldUpdater.compareAndSet(this, i, 1)) {
                        DisposableHandle disposableHandle = this.disposeHandle;
                        if (disposableHandle != null) {
                            disposableHandle.dispose();
                        }
                        return;
                    }
                    break;
                case 1:
                default:
                    throwIllegalState(i);
                    throw null;
                case 2:
                    break;
                case 3:
                    Thread.interrupted();
                    return;
            }
        }
    }
}
