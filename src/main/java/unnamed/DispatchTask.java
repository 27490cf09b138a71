/*
 * A single Runnable that carries an int kind and two objects; when run, it casts them to the types
 * that kind expects and performs one deferred action. The actions include completing futures,
 * stepping a serial executor and making a one-time provider hand-off. Others record crash-report
 * keys and non-fatal events, run priority-wrapped runnables and bridge a callable to a task. The
 * rest retire file jobs, animate the file list, change FTP server state and deliver service
 * connection callbacks. The kind is fixed at construction, so a target or payload of the wrong
 * type fails with ClassCastException only when run executes.
 */
package unnamed;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.ListenableFuture;
import com.mengniu.files.R;
import com.mengniu.files.filejob.FileJobService;
import com.mengniu.files.filelist.FileListFragment;
import com.mengniu.files.ftpserver.FtpServerService;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Any value other than 0 through 25 falls into the default branch,
     * which expects a ServiceBinding and an IBinder.
     */
    public final int kind;
    /**
     * The object acted on; its expected type depends on kind.
     */
    public final Object target;
    /**
     * Second argument to the action, such as the future, event, message or error for that kind.
     */
    public final Object payload;

    /**
     * Produces a kind-0 task, so run passes the future to owner.setFuture.
     */
    public DispatchTask(final FutureBase owner, final int n, final ListenableFuture future) {
        kind = 0;
        target = owner;
        payload = future;
    }

    public DispatchTask(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 10: when run, records the error as a non-fatal event against the thread that executes
     * the task.
     */
    public DispatchTask(CrashController core, Throwable error) {
        kind = 10;
        this.target = core;
        this.payload = error;
    }

    /**
     * Runs a file job on the given service and then retires it. The service is attached to the job
     * before execute, and the id is read beforehand for the cancel in finally. An
     * InterruptedIOException is only printed, while any other Exception also shows an error toast.
     * The finally block cancels the notification and refreshes job notifications even on failure.
     * Afterwards, under the lock on service.jobs, the job is removed and the service checks
     * whether it can stop, so removal and the idle check see the same list state.
     */
    private void finishJob() {
        final JobRunner job = (JobRunner) this.target;
        final FileJobService service = (FileJobService) this.payload;
        final int id = job.id;
        job.service = service;
        try {
            job.execute();
        }
        catch (InterruptedIOException ex) {
            ex.printStackTrace();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            NoValue.showToastRes(service, R.string.file_job_unexpected_error);
        }
        finally {
            service.notifier().cancel(id);
            JobNotifications.refresh();
        }
        synchronized (service.jobs) {
            service.jobs.remove(job);
            service.stopIfIdle();
        }
    }

    @Override
    public void run() {
        final int kind = this.kind;
        final Object target = this.target;
        final Object payload = this.payload;
        switch (kind) {
            case 0:
                ((FutureBase) target).setFuture((ListenableFuture) payload);
                break;
            case 1:
                ((FutureBase) target).onFailure((Failure) payload);
                break;
            case 2:
                // Removes the listener when the list exists; a null list means nothing is
                // registered, so the task does nothing.
                final ListenerList listenerList = (ListenerList) target;
                final Listening item = (Listening) payload;
                final ArrayList listeners = listenerList.listeners;
                if (listeners != null) {
                    listeners.remove(item);
                    break;
                }
                break;
            case 3: {
                final SerialExecutor executor = (SerialExecutor) target;
                final Runnable runnable = (Runnable) payload;
                // Any exception from the runnable still propagates out of run after the next task
                // has been scheduled.
                try {
                    runnable.run();
                }
                finally {
                    // scheduleNext runs even when the runnable throws.
                    executor.scheduleNext();
                }
                break;
            }
            case 4: {
                final LifecycleActivity owner = (LifecycleActivity) target;
                final LifecycleEvent event = (LifecycleEvent) payload;
                // The event is not delivered here; it is wrapped in a kind-0 EventTask and posted
                // to the owner's dispatcher for later delivery.
                owner.dispatcher.post(new EventTask(0, event, owner));
                break;
            }
            case 5: {
                final OptionalProvider holder = (OptionalProvider) target;
                final Provider provider = (Provider) payload;
                // One-shot hand-off, allowed only while delegate still holds the EMPTY sentinel.
                // Under the holder's lock the pending handler is taken and cleared and the
                // provider is installed; the handler is then called after the lock is released. A
                // second call finds delegate replaced and fails through the illegal-state check.
                if (holder.delegate == OptionalProvider.EMPTY) {
                    DeferredHandler handler;
                    synchronized (holder) {
                        handler = holder.handler;
                        holder.handler = null;
                        holder.delegate = provider;
                    }
                    handler.handle(provider);
                }
                else {
                    Checks.illegalState("provide() can be called only once.");
                }
                break;
            }
            case 6:
                final ProviderRegistry registry = (ProviderRegistry) target;
                final Provider registered = (Provider) payload;
                // Under the registry lock, while values is still null the provider itself is kept
                // in pending. Once values exists, the provider is resolved right away with get and
                // only its result is stored.
                synchronized (registry) {
                    if (registry.values == null) {
                        registry.pending.add(registered);
                    }
                    else {
                        registry.values.add(registered.get());
                    }
                }
                break;
            case 7:
                NoValue.showToast((Context) target, (CharSequence) payload);
                break;
            // Sets the named flag to false on the reporter.
            case 8:
                ((CrashReporter) target).putFlag((String) payload, Boolean.FALSE);
                break;
            case 9: {
                final CrashController core = (CrashController) target;
                final String newValue = (String) payload;
                final KeyHolder metadata = core.controller.metadata;
                // getClass throws NullPointerException here when metadata is null, before any
                // other work is done.
                metadata.getClass();
                final String value = TextUtil.truncate(1024, newValue);
                // Null-safe comparison under the reference's lock. An unchanged value breaks out
                // of the switch, which releases the lock, so no KeyTask is submitted. A changed
                // value is stored with mark true, and a kind-6 KeyTask is submitted after the lock
                // is released.
                synchronized (metadata.valueRef) {
                    final String reference = (String) metadata.valueRef.getReference();
                    if (value == null ? reference == null : value.equals(reference)) {
                        break;
                    }
                    metadata.valueRef.set(value, true);
                }
                metadata.queue.dispatcher.submit(new KeyTask(6, metadata));
                break;
            }
            case 10: {
                final CrashController core = (CrashController) target;
                final Throwable error = (Throwable) payload;
                final Map empty_MAP = Collections.EMPTY_MAP;
                final CrashReporter reporter = core.controller;
                // The thread recorded with the event is the one running this task, not the one
                // that created it.
                final Thread currentThread = Thread.currentThread();
                reporter.getClass();
                final long currentTimeMillis = System.currentTimeMillis();
                final CrashHandler sessionState = reporter.sessionState;
                // Nothing is written once a session state exists and reports finished; a missing
                // session state is treated as still running.
                if (sessionState == null || !sessionState.finished.get()) {
                    // Integer division truncates to whole seconds, so 5,999 ms becomes 5.
                    final long timestampSeconds = currentTimeMillis / 1000L;
                    final String sessionId = reporter.currentSessionId();
                    // With no open session the error is dropped after a warning.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    }
                    else {
                        final SessionEvent event = new SessionEvent(sessionId, timestampSeconds, empty_MAP);
                        final KeyHolder eventStore = reporter.eventStore;
                        eventStore.getClass();
                        final StringBuilder sb = new StringBuilder();
                        sb.append("Persisting non-fatal event for session ");
                        sb.append(sessionId);
                        final String string = sb.toString();
                        // The message is built either way but logged only when
                        // verbose is enabled.
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", string, null);
                        }
                        // Persisted with the literal type "error" and the empty custom-key map
                        // built above.
                        eventStore.persistEvent(error, currentThread, "error", event, false);
                    }
                }
                break;
            }
            case 11: {
                final PriorityRunner runner = (PriorityRunner) target;
                final Runnable runnable2 = (Runnable) payload;
                // The priority and StrictMode policy are set on the executing thread before the
                // runnable runs, and they stay on that thread afterwards. A null policy leaves the
                // current one in place.
                android.os.Process.setThreadPriority(runner.priority);
                final StrictMode.ThreadPolicy policy = runner.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable2.run();
                break;
            }
            case 12: {
                final Callable callable = (Callable) target;
                final TypedHolder typedHolder2 = (TypedHolder) payload;
                // The task source arrives in the payload's target field rather than directly.
                final TaskCompletionSource sink = (TaskCompletionSource) typedHolder2.target;
                try {
                    // A normal return completes the task with the result. An Exception thrown by
                    // call completes it with that exception instead; only Exception subclasses are
                    // caught.
                    sink.setResult(callable.call());
                }
                catch (Exception ex) {
                    sink.setException(ex);
                }
                break;
            }
            case 13: {
                final QueueRunner queueRunner = (QueueRunner) target;
                final Runnable runnable3 = (Runnable) payload;
                // The runnable is drained only if the queue accepts it. A refused offer, for
                // example from a full bounded queue, fails through the illegal-state check.
                if (queueRunner.queue.offer(runnable3)) {
                    queueRunner.drain();
                    break;
                }
                Checks.illegalState("cannot enqueue any more runnables");
                break;
            }
            case 14:
                this.finishJob();
                break;
            case 15:
                final JobRunner job = (JobTask) target;
                final String message = (String) payload;
                NoValue.showToast(job.getContext(), message);
                break;
            case 16: {
                final View view = (View) target;
                final FileListFragment fileListFragment = (FileListFragment) payload;
                // The target Y offset in pixels is minus the view height plus 16 dp. For a height
                // of 100 px and density 2.0 this is -(100 + 32) = -132.
                final float offset = -(view.getHeight() + 16.0f * fileListFragment.getResources().getDisplayMetrics().density);
                final FragmentFileListBinding binding = fileListFragment.binding;
                // A null binding is reported through throwUninitialized, followed by throw null,
                // so this branch never continues.
                if (binding == null) {
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                // The animation starts only when the list is not already at the offset, and it
                // runs for 250 ms. binding is read again before use.
                if (binding.fileList.getTranslationY() != offset) {
                    FragmentFileListBinding binding2;
                    if ((binding2 = fileListFragment.binding) != null) {
                        binding2.fileList.animate().translationY(offset).setDuration(250L).start();
                        break;
                    }
                    Objects2.throwUninitialized("binding");
                    throw null;
                }
                break;
            }
            case 17:
                final FtpServerService server = (FtpServerService) target;
                final ServerState state = (ServerState) payload;
                // The field is set before the new state is posted to STATE.
                server.state = state;
                FtpServerService.STATE.post(state);
                break;
            case 18: {
                final FtpServerService ftpServerService = (FtpServerService) target;
                final Exception error = (Exception) payload;
                // Shutdown after an error runs in this order: mark STOPPED and post it, show the
                // error text, unregister the receiver, leave the foreground, release the wifi
                // lock, then stop the service. A missing notification or lock throws at that
                // point, so the later steps do not run.
                final ServerState stopped = ftpServerService.state = ServerState.STOPPED;
                FtpServerService.STATE.post(stopped);
                NoValue.showToast(ftpServerService, error.toString());
                final NotificationHolder notification = ftpServerService.notification;
                if (notification == null) {
                    Objects2.throwUninitialized("notification");
                    throw null;
                }
                final RegisteredReceiver registration = notification.registration;
                registration.context.unregisterReceiver(registration.receiver);
                final Service service = notification.service;
                // API 24 and up goes through the helper; older releases call stopForeground(true),
                // which also removes the notification.
                if (Build.VERSION.SDK_INT >= 24) {
                    AppUtils.stopForeground(service);
                }
                else {
                    service.stopForeground(true);
                }
                final ViewDrawableHelper wakeWifiLock = ftpServerService.wakeWifiLock;
                if (wakeWifiLock == null) {
                    Objects2.throwUninitialized("wakeWifiLock");
                    throw null;
                }
                wakeWifiLock.setLocked(false);
                ftpServerService.stopSelf();
                break;
            }
            case 19:
                ((UpdateTarget) target).accept((UpdatePayload) payload);
                break;
            case 20: {
                final JobService jobService = (JobInfoSchedulerService) target;
                // false tells the scheduler not to reschedule this job.
                jobService.jobFinished((JobParameters) payload, false);
                break;
            }
            case 21:
                final MediaRangeCache cache = (MediaRangeCache) target;
                final RangeSnapshot snapshot = (RangeSnapshot) payload;
                CacheFiles.saveDetached(cache.context, cache.cacheKey, snapshot);
                break;
            case 22: {
                final DataSender sender = (DataSender) target;
                final CountDownLatch latch = (CountDownLatch) payload;
                // Exceptions from scheduling the upload are swallowed, so the latch is counted
                // down even when scheduling fails with one, and a waiting thread is released
                // either way.
                try {
                    final TransportImpl holder = sender.holder;
                    // A HIGHEST-priority variant of the stored transport context is what gets
                    // scheduled.
                    final TransportContext event = holder.value.withPriority(Priority.HIGHEST);
                    TransportRuntime.getInstance().uploader.schedule(event, 1);
                }
                catch (final Exception ex3) {}
                latch.countDown();
                break;
            }
            case 23:
                ((FontCallback) target).onFontRetrieved((Typeface) payload);
                break;
            case 24:
                ConnectionHelper.dispatch((ServiceConnection) target, (BoundServiceRecord) payload);
                break;
            case 25: {
                // Disconnects using the component name held in the first element of the connection
                // key's componentInfo pair.
                final Pair pair = (ConnectionPair) target;
                ((ServiceConnection) payload).onServiceDisconnected((ComponentName) ((ConnectionKey) pair.first).componentInfo.first);
                break;
            }
            default:
                // Every registered connection receives the same component name and binder, in
                // iteration order.
                final ServiceBinding serviceBinding = (ServiceBinding) target;
                final IBinder binder = (IBinder) payload;
                for (ServiceConnection connection : serviceBinding.connections) {
                    connection.onServiceConnected(serviceBinding.componentName, binder);
                }
                break;
        }
    }
}
