// Stands in for the Play-services binder proxy that DataClient talks to.
package unnamed;

import android.os.IBinder;

public final class DataServiceProxy extends ServiceProxy {
    public DataServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
