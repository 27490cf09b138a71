// Stands in for Play services' BaseProxy: an IInterface over a remote binder and its descriptor.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public BinderBase(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
