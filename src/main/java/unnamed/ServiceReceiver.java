/*
 * Stops the FTP server through FtpServerService.stop when the intent's action is ACTION_STOP.
 * Comparing from the constant means a null action is simply ignored, like any other action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mengniu.files.ftpserver.FtpServerService;

/**
 * Stops the FTP server when its notification's stop action is sent.
 */
public final class ServiceReceiver extends BroadcastReceiver {
    public static final String ACTION_STOP = "com.mengniu.files.ftpserver.action.STOP";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_STOP.equals(intent.getAction())) {
            FtpServerService.stop(context);
        }
    }
}
