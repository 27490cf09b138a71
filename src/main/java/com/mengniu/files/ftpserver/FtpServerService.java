/*
 * A started, not bound, Android service that runs an FTP server. start packs the settings into an
 * intent and onStartCommand begins a server only from STOPPED. That sets STARTING, goes
 * foreground, takes the lock and runs OaepBlockCipher.startFtpServer on a single background
 * thread. The outcome is posted back to the main thread as a DispatchTask. onDestroy moves to
 * STOPPING, queues the stop on the same thread, then publishes STOPPED from there. The instance
 * field state guards this service's own transitions; the static STATE is what screens observe.
 */
package com.mengniu.files.ftpserver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ContentUri;
import unnamed.DispatchTask;
import unnamed.FtpServerImpl;
import unnamed.IntentHelper;
import unnamed.NotificationHolder;
import unnamed.OaepBlockCipher;
import unnamed.ServerState;
import unnamed.SharedMutableState;
import unnamed.ViewDrawableHelper;

/**
 * The built-in FTP server: started with the user, password, port, home directory and write
 * permission in its intent, it runs the server (OaepBlockCipher.startFtpServer) on a background
 * thread in the foreground, holding a wake and Wi-Fi lock. STATE tells of each state; a failed
 * start (DispatchTask kind 18) stops the service.
 */
public class FtpServerService extends Service {
    /**
     * Extra keys for the server settings; the home directory travels as the intent's data URI
     * instead of as an extra.
     */
    public static final String EXTRA_USERNAME = "com.mengniu.files.ftpserver.extra.USERNAME";
    public static final String EXTRA_PASSWORD = "com.mengniu.files.ftpserver.extra.PASSWORD";
    public static final String EXTRA_PORT = "com.mengniu.files.ftpserver.extra.PORT";
    public static final String EXTRA_WRITABLE = "com.mengniu.files.ftpserver.extra.WRITABLE";

    /**
     * Static and shared, so observers see the server's state without binding, and it outlives each
     * service instance.
     */
    public static final SharedMutableState STATE = new SharedMutableState(ServerState.STOPPED);

    /**
     * Mirrors STATE for this instance and decides whether a start or destroy does anything.
     */
    public ServerState state = ServerState.STOPPED;
    public NotificationHolder notification;
    public ViewDrawableHelper wakeWifiLock;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so the stop queued in onDestroy always runs after a pending startFtpServer
     * call has returned.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private OaepBlockCipher server;

    public static void start(Context context, String username, String password, int port, ContentUri home, boolean writable) {
        Intent intent = new Intent(context, FtpServerService.class)
                .putExtra(EXTRA_USERNAME, username)
                .putExtra(EXTRA_PASSWORD, password)
                .putExtra(EXTRA_PORT, port)
                .setData(android.net.Uri.parse(home.toUri().toString()))
                .putExtra(EXTRA_WRITABLE, writable);
        context.startService(intent);
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, FtpServerService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notification = new NotificationHolder(this);
        wakeWifiLock = new ViewDrawableHelper("FtpServerService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start requests while a server is starting, running or stopping are ignored, so a
        // repeated start neither restarts it nor changes its settings.
        if (state == ServerState.STOPPED && intent != null) {
            startServer(intent);
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        return START_NOT_STICKY;
    }

    private void startServer(Intent intent) {
        // STARTING is published before any work, so the switch turns on at once.
        setState(ServerState.STARTING);
        notification.startForeground();
        wakeWifiLock.setLocked(true);
        // Missing extras fall back to port 2121 and read-only; the home path comes from the intent
        // data.
        final OaepBlockCipher server = new OaepBlockCipher(intent.getStringExtra(EXTRA_USERNAME),
                intent.getStringExtra(EXTRA_PASSWORD), intent.getIntExtra(EXTRA_PORT, 2121),
                IntentHelper.getPath(intent), intent.getBooleanExtra(EXTRA_WRITABLE, false));
        this.server = server;
        // The server is started off the main thread; success posts DispatchTask kind 17 carrying
        // RUNNING.
        executor.execute(() -> {
            try {
                server.startFtpServer();
                mainHandler.post(new DispatchTask(17, this, ServerState.RUNNING));
            } catch (Exception e) {
                mainHandler.post(new DispatchTask(18, this, e));
            }
        });
    }

    private void setState(ServerState state) {
        this.state = state;
        STATE.setValue(state);
    }

    @Override
    public void onDestroy() {
        // Cleanup happens only if a server was started.
        if (state == ServerState.STARTING || state == ServerState.RUNNING) {
            setState(ServerState.STOPPING);
            // The server is captured into a local so the queued stop works on the instance this
            // service started.
            final OaepBlockCipher server = this.server;
            executor.execute(() -> {
                // Only a server whose random field has been set is stopped.
                if (server.random != null) {
                    ((FtpServerImpl) server.random).stop();
                }
                // STATE is updated with post here because this runs on the executor thread rather
                // than on the main thread.
                STATE.post(ServerState.STOPPED);
            });
            notification.stopForeground();
            wakeWifiLock.setLocked(false);
        }
        // shutdown still runs the queued stop task before the thread ends.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable; it is used only through start and stop.
        return null;
    }
}
