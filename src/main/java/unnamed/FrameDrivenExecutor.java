/*
 * Runs a submitted task on the next draw of the activity's decor view, acting as that view's draw
 * listener. execute keeps one pending task and triggers a redraw or a posted animation callback.
 * onDraw runs the task and then checks two conditions. If the state holder reports completed after
 * a task, or an idle draw comes after the deadline, it clears scheduled and posts itself so run
 * removes the listener.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class FrameDrivenExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
  public final ComponentActivity activity;
  /**
   * Uptime in milliseconds, ten seconds after construction, after which an idle draw stops
   * listening.
   */
  public final long deadline;
  public Runnable pendingTask;
  public boolean scheduled;

  public FrameDrivenExecutor(ComponentActivity activity) {
    this.activity = activity;
    this.deadline = SystemClock.uptimeMillis() + 10000L;
  }

  @Override
  public final void execute(Runnable command) {
    command.getClass();
    // Only one task is kept; a second execute before a draw replaces the first.
    this.pendingTask = command;
    View view = this.activity.getWindow().getDecorView();
    view.getClass();
    if (this.scheduled) {
      boolean isMainThread = Objects2.areEqual(Looper.myLooper(), Looper.getMainLooper());
      if (isMainThread) {
        view.invalidate();
      } else {
        view.postInvalidate();
      }
    } else {
      view.postOnAnimation(new PendingTaskRunner(8, this));
    }
  }

  @Override
  public final void onDraw() {
      Runnable task = this.pendingTask;
      if (task != null) {
        task.run();
        this.pendingTask = null;
        StateHolderImpl value = (StateHolderImpl) this.activity.stateHolderLazy.getValue();
        boolean isCompleted;
        synchronized (value.lock) {
          isCompleted = value.completed;
        }
        // Removal is posted instead of done here because the platform does not allow removing a
        // draw listener from inside onDraw.
        if (isCompleted) {
          this.scheduled = false;
          this.activity.getWindow().getDecorView().post(this);
        }
      } else {
        long deadline = this.deadline;
        boolean overDeadline = SystemClock.uptimeMillis() > deadline;
        if (overDeadline) {
          this.scheduled = false;
          this.activity.getWindow().getDecorView().post(this);
        }
      }
  }

  @Override
  public final void run() {
    ViewTreeObserver observer = this.activity.getWindow().getDecorView().getViewTreeObserver();
    observer.removeOnDrawListener(this);
  }
}
