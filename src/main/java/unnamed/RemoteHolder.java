package unnamed;

import android.os.IInterface;

/**
 * Holds the binder interface of a remote object, made by its provider on first use.
 */
public final class RemoteHolder {
    public final Action provider;
    private IInterface remote;

    public RemoteHolder(Action provider) {
        this.provider = provider;
    }

    public synchronized IInterface get() {
        if (remote == null) {
            remote = (IInterface) provider.invoke();
        }
        return remote;
    }
}
