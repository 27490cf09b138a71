/*
 * A Runnable whose work depends on kind. Kind 0 calls a BinderProvider's onBind and stores the
 * binder in a caller-supplied array. Any other kind makes one upload attempt through an
 * UploadBackend. For uploads, the event-store task runs first, then the active network decides
 * between sending now and queueing a retry. A SynchronizationException reschedules with value + 1,
 * and the completion runnable always runs last.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import j$.util.Objects;

/**
 * A single runnable serving two jobs chosen by kind. 0 binds a service, any other value runs an
 * upload. Fields are cast per kind, so constructor arguments must match that kind.
 */
public final class BindOrUploadRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final Object argument;
  /**
   * The int argument passed on to onBind, send, RetryTask and, plus one, scheduleUpload.
   */
  public final int value;
  /**
   * The Intent for kind 0; the completion Runnable for any other kind.
   */
  public final Object extra;

  public BindOrUploadRunnable(Object target, Object argument, int value, Object extra, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
    this.value = value;
    this.extra = extra;
  }

  @Override
  public void run() {
    int kind = this.kind;
    Object extra = this.extra;
    int value = this.value;
    Object argument = this.argument;
    Object target = this.target;
    switch (kind) {
      case 0:
        BinderProvider binderProvider = (BinderProvider) target;
        IBinder[] iBinderArr = (IBinder[]) argument;
        Intent intent = (Intent) extra;
        try {
          // The result goes into slot 0 of the caller's array. Bind failures are only logged,
          // which leaves the slot unchanged.
          iBinderArr[0] = binderProvider.onBind(intent, value);
          return;
        } catch (Exception e) {
          AppUtils.logError("IPC", e);
          return;
        }
      default:
        UploadBackend backend = (UploadBackend) target;
        BackendContext request = (BackendContext) argument;
        Runnable runnable = (Runnable) extra;
        SynchronizationGuard queue = backend.executor;
        try {
          SynchronizationGuard lane = backend.eventStore;
          // A null store throws NullPointerException before any task is submitted. It is not
          // caught here, but the finally block still runs the completion runnable.
          Objects.requireNonNull(lane);
          // The event-store step runs before the connectivity check.
          queue.runCritical(new ExecutorTask(lane, 1));
          // getActiveNetworkInfo returns null when there is no default network, which is handled
          // the same way as being disconnected.
          NetworkInfo activeNetworkInfo = ((ConnectivityManager) backend.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
          // With no active connected network the request is queued for retry instead of being
          // sent.
          if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            // The retry gets the same value; only the SynchronizationException path adds one.
            queue.runCritical(new RetryTask(backend, request, value));
          } else {
            backend.send(request, value);
          }
        } catch (SynchronizationException e2) {
          ((TransportJobScheduler) backend.scheduler).scheduleUpload(request, value + 1, false);
        } finally {
          // Runs even when sending or scheduling failed.
          runnable.run();
        }
    }
  }
}
