// Stands in for libsu's IRootServiceManager (the root process's binder interface), under the name its callers use.
package unnamed;

import android.os.IInterface;

public interface IRemoteService extends IInterface {
}
