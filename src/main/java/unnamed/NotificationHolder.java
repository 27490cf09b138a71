/*
 * startForeground registers the stop receiver, creates the notification channel where needed,
 * posts an ongoing notification whose Stop button broadcasts back to that receiver, and puts the
 * service in the foreground; stopForeground undoes both steps. stopForeground must come after
 * startForeground, because registration is set nowhere else.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.mengniu.files.R;
import com.mengniu.files.ftpserver.FtpServerService;

/**
 * The FTP server's foreground notification, with a stop action whose receiver is registered while
 * it shows.
 */
public final class NotificationHolder {
    public static final String CHANNEL_ID = "ftp_server";
    public static final int NOTIFICATION_ID = 2;

    public final FtpServerService service;
    /**
     * Null until startForeground runs; it keeps the context and receiver needed to unregister.
     */
    public RegisteredReceiver registration;

    public NotificationHolder(FtpServerService service) {
        this.service = service;
    }

    public void startForeground() {
        ServiceReceiver receiver = new ServiceReceiver();
        IntentFilter filter = new IntentFilter(ServiceReceiver.ACTION_STOP);
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            service.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            service.registerReceiver(receiver, filter);
        }
        registration = new RegisteredReceiver(service, receiver);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Notification channels exist from API 26 on, and Android accepts creating the same
            // channel again on each start.
            service.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, service.getString(R.string.ftp_server_notification_channel_name),
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(service, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(service);
        }
        // setPackage limits the broadcast to this app, and FLAG_IMMUTABLE stops whoever fires the
        // intent from changing it.
        PendingIntent stop = PendingIntent.getBroadcast(service, 0,
                new Intent(ServiceReceiver.ACTION_STOP).setPackage(service.getPackageName()),
                PendingIntent.FLAG_IMMUTABLE);
        Notification notification = builder.setContentTitle(service.getString(R.string.ftp_server_notification_title))
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setOngoing(true)
                .addAction(new Notification.Action.Builder(null, service.getString(R.string.stop), stop).build())
                .build();
        service.startForeground(NOTIFICATION_ID, notification);
    }

    public void stopForeground() {
        registration.context.unregisterReceiver(registration.receiver);
        // Passing true also removes the notification.
        service.stopForeground(true);
    }
}
