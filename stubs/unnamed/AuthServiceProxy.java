// Stands in for the Play-services binder proxy that AuthClient talks to.
package unnamed;

import android.os.IBinder;

public final class AuthServiceProxy extends ServiceProxy {
    public AuthServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
