/*
 * Runs file jobs in the background. startJob records a job in jobs, raises the foreground
 * notification and hands the job to a cached thread pool wrapped in DispatchTask. stopIfIdle then
 * counts the ended job, posts the count for the lists, and stops the service once jobs is empty.
 * Jobs queued in pendingJobs before the service exists are started from onCreate, after the
 * channel is created and instance is set. Both lists are guarded by locking on the list itself.
 */
package com.mengniu.files.filejob;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.mengniu.files.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ChannelSpec;
import unnamed.DispatchTask;
import unnamed.JobRunner;
import unnamed.SharedMutableState;

/**
 * Runs file jobs on background threads, each through DispatchTask kind 14, and stays in the
 * foreground under its notification channel while any job runs. It stops itself once the last job
 * is done.
 */
public class FileJobService extends Service {
    public static final String NOTIFICATION_CHANNEL_ID = "file_job";
    /**
     * All jobs share this one notification id, so each startForeground call replaces the same
     * notification.
     */
    public static final int NOTIFICATION_ID = Integer.MAX_VALUE;

    /**
     * Set in onCreate and cleared in onDestroy. Callers add jobs directly while it is set, and
     * queue them in pendingJobs while it is null.
     */
    public static volatile FileJobService instance;

    /** Jobs started before the service was created; onCreate runs them. */
    public static final ArrayList<JobRunner> pendingJobs = new ArrayList<>();

    /** The running jobs; also the lock for adding and removing them. */
    public final ArrayList<JobRunner> jobs = new ArrayList<>();
    /**
     * Gives each job its own thread when none is idle, so jobs run side by side. shutdownNow in
     * onDestroy interrupts any still running.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26, and buildNotification uses this id on those
            // versions.
            notifier().createNotificationChannel(new ChannelSpec(NOTIFICATION_CHANNEL_ID,
                    R.string.file_job_notification_channel_name, NotificationManager.IMPORTANCE_LOW,
                    R.string.file_job_notification_channel_description).createChannel(this));
        }
        instance = this;
        // Locked so that a job queued at the same moment is not lost between the loop and clear.
        synchronized (pendingJobs) {
            for (JobRunner job : pendingJobs) {
                startJob(job);
            }
            pendingJobs.clear();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        instance = null;
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public NotificationManager notifier() {
        return getSystemService(NotificationManager.class);
    }

    public Notification buildNotification() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
                : new Notification.Builder(this);
        return builder.setContentTitle(getString(R.string.file_job_notification_title))
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setOngoing(true)
                .build();
    }

    /** Adds the job and runs it on a background thread. */
    public void startJob(JobRunner job) {
        synchronized (jobs) {
            jobs.add(job);
            // Raised on every start, not only the first, so the service is in the foreground
            // whenever a job has just been added.
            startForeground(NOTIFICATION_ID, buildNotification());
        }
        executor.execute(new DispatchTask(14, job, this));
    }

    /** The number of jobs ended, posted after each one so that the file lists show its result. */
    public static final SharedMutableState FINISHED_JOBS = new SharedMutableState(0);
    /**
     * Changed only under the jobs lock, so each post carries a distinct, rising number: 1, 2, 3
     * and so on.
     */
    private static int finishedJobs;

    /** Runs after a job has ended: tells the lists, and stops the service when no job is left. */
    public void stopIfIdle() {
        synchronized (jobs) {
            FINISHED_JOBS.post(++finishedJobs);
            // The list is checked as it stands, so the ended job must already be out of jobs for
            // the service to stop.
            if (jobs.isEmpty()) {
                stopForeground(true);
                stopSelf();
            }
        }
    }
}
