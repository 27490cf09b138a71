/*
 * Holds the process in the foreground while media caches are streaming. onCreate publishes the
 * running service in instance and posts the first pulse on the main-thread handler. onStartCommand
 * raises the low-importance ongoing notification that foreground needs. onDestroy clears instance
 * and drops every pending pulse, so no pulse outlives the service. Callers decide when to start
 * and stop it, using sessions.
 */
package com.mengniu.files.file;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.TaskRunnable;

/**
 * Keeps the process in the foreground while media caches stream from network storage. sessions counts
 * the open caches; the caches start the service for the first one and stop it after the last. While it runs, a
 * pulse on handler logs the caches' state every 5 s, which also asks stalled caches to recover.
 */
public final class MediaProxyKeepAliveService extends Service {
    /**
     * Changed by the caches, not by this class; its only role here is to be shared state they
     * count in.
     */
    public static final AtomicInteger sessions = new AtomicInteger();
    /**
     * Set only between onCreate and onDestroy, and null otherwise. volatile lets other threads see
     * the change without locking.
     */
    public static volatile MediaProxyKeepAliveService instance;

    /**
     * Runs on the main looper, so pulses run on the UI thread and never overlap one another.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    private static final String CHANNEL_ID = "media_proxy_keep_alive";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler.post(new TaskRunnable(12, this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CharSequence label = getApplicationInfo().loadLabel(getPackageManager());
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            // Runs on every start command. Creating a channel whose id already exists does not
            // fail; it only updates the existing channel.
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setContentTitle(label)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setOngoing(true)
                .build();
        // Must be called on each start so that a service started as a foreground service enters
        // the foreground in time.
        startForeground(NOTIFICATION_ID, notification);
        // If the process is killed, the system does not restart the service; the caches start it
        // again when they need it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        instance = null;
        // A null token removes every posted runnable, so the repeating pulse ends with the
        // service.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
