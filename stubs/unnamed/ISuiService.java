// Stands in for Sui's (Shizuku API) service interface: whether this app holds the Sui permission.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISuiService extends IInterface {
    boolean isPermissionGranted() throws RemoteException;
}
