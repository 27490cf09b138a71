/*
 * Broadcast receiver that acts once. On its first broadcast it unregisters itself, starts an
 * AsyncWork on the given executor and hands that work to the callback as its future. The shared
 * AtomicBoolean lets only one onReceive proceed, so repeated or racing broadcasts are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DirectBootUnlockReceiver extends BroadcastReceiver {
  public final AtomicBoolean registered;
  public final Context context;
  public final ReceiverCallback callback;
  public final DispatchAdapter hook;
  public final Executor executor;

  public DirectBootUnlockReceiver(
      AtomicBoolean registered,
      Context context,
      ReceiverCallback supplier,
      DispatchAdapter controller,
      Executor executor) {
    this.registered = registered;
    this.context = context;
    this.callback = supplier;
    this.hook = controller;
    this.executor = executor;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // If the flag is already true, for instance because other code set it, nothing happens.
    if (this.registered.compareAndSet(false, true)) {
      Context ctx = this.context;
      try {
        ctx.unregisterReceiver(this);
      } catch (IllegalArgumentException e) {
        Log.w("DirectBootUtils", "Failed to unregister receiver", e);
      }
      FutureCompleter completer = this.callback;
      DispatchAdapter controller = this.hook;
      Executor executor = this.executor;
      AsyncWork async = new AsyncWork();
      // The handle is attached before the work is submitted to the executor.
      async.handle = new WorkHandle(async, controller);
      executor.execute(async);
      completer.setFuture(async);
    }
  }
}
