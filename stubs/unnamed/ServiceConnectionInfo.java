// Stands in for Play services' ResolveAccountResponse: version, account accessor binder, connection result and two flags.
package unnamed;

import android.os.IBinder;

/**
 * Unlike Play services' ResolveAccountResponse, this class is not Parcelable and writes nothing to
 * a parcel.
 */
public class ServiceConnectionInfo {
    public static final android.os.Parcelable.Creator CREATOR = new unnamed.ParcelableCreator(24);

    public final int versionCode;
    public final IBinder accountAccessor;
    public final ConnectionStatus connectionResult;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public ServiceConnectionInfo(int versionCode, IBinder accountAccessor, ConnectionStatus connectionResult, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }
}
