/*
 * Runs one deferred step, chosen by kind, against target, with the host passed up to
 * ScheduledTask. Each branch casts target to the type it needs, so a mismatched pair throws
 * ClassCastException before any work. Times come from SystemClock.elapsedRealtime rather than wall
 * time, so clock changes do not shift them.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;

/**
 * kind picks the action on target: 0 updates the timer, 1 starts an upload, and any other value
 * dispatches a trigger URI.
 */
public final class DelayedMeasurementTask extends ScheduledTask {
    public final Object target;
    public final int kind;

    public DelayedMeasurementTask(Object target, TaskHost host, int kind) {
        super(host);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SessionTimer timer = (SessionTimer) this.target;
                // Must run on the worker thread, and the check comes before any state change.
                timer.owner.checkOnWorkerThread();
                MeasurementHost host = (MeasurementHost) timer.owner.host;
                // getClass only forces a null check on clock. The time itself comes from
                // elapsedRealtime, which includes deep sleep.
                host.clock.getClass();
                timer.update(false, false, SystemClock.elapsedRealtime());
                // The timer is updated before the activity log time is marked, and the log uses a
                // later clock reading.
                ActivityLog activityLog = host.activityLog;
                MeasurementHost.checkInitialized(activityLog);
                host.clock.getClass();
                activityLog.markTime(SystemClock.elapsedRealtime());
                return;
            case 1:
                UploadController controller = (UploadController) this.target;
                // Both checks run before upload, so if either throws, nothing is uploaded.
                controller.checkReady();
                MeasurementHost host2 = (MeasurementHost) controller.host;
                EventLogger logger = host2.logger;
                MeasurementHost.checkStarted(logger);
                logger.verbose.log("Starting upload from DelayedRunnable");
                controller.uploader.upload();
                return;
            default:
                TriggerUriDispatcher dispatcher = (TriggerUriDispatcher) this.target;
                // The worker-thread check comes first, so a call from another thread fails before
                // the queue is polled.
                dispatcher.getWorker().checkOnWorkerThread();
                // At most one package is handled per run. A null result means the queue is empty.
                String str = (String) dispatcher.pendingPackages.pollFirst();
                if (str != null) {
                    dispatcher.getClock().getClass();
                    // lastTriggerTime is set before sending, so it records the attempt even if the
                    // broadcast fails.
                    dispatcher.lastTriggerTime = SystemClock.elapsedRealtime();
                    dispatcher.getLogger().verbose.logWithValue("Sending trigger URI notification to app", str);
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    // setPackage limits the broadcast to that one app.
                    intent.setPackage(str);
                    // The intent carries no extras, so the receiving app gets only the action.
                    TriggerUriDispatcher.sendBroadcast(dispatcher.host.context, intent);
                }
                // The next run is scheduled even when nothing was sent.
                dispatcher.scheduleNext();
                return;
        }
    }
}
