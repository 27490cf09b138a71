// Stands in for Play services' ConnectionResult: a status code (4: sign-in required), its resolution and message.
package unnamed;

import android.app.PendingIntent;

public class StatusSnapshot {
    public final int code;
    public final PendingIntent resolution;
    public final String message;

    public StatusSnapshot(int code, PendingIntent resolution, String message) {
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }
}
