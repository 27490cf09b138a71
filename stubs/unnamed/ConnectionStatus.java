// Stands in for Play services' ConnectionResult as a connection callback receives it.
package unnamed;

public class ConnectionStatus {
    public static final android.os.Parcelable.Creator CREATOR = new unnamed.ParcelableCreator(25);

    /** 0 is success. */
    public final int errorCode;

    public ConnectionStatus() {
        this(0);
    }

    public final android.app.PendingIntent resolution;
    public final String errorMessage;

    public ConnectionStatus(int errorCode) {
        this(1, errorCode, null, null, null);
    }

    /** As its creator reads it: version, status code, resolution, message and an optional extra code. */
    public ConnectionStatus(int versionCode, int errorCode, android.app.PendingIntent resolution, String errorMessage,
            Integer extra) {
        // versionCode and extra are dropped here; ConnectionResult keeps its version code.
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.errorMessage = errorMessage;
    }
}
