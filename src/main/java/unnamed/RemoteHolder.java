/*
 * Creates the remote interface lazily. get is synchronized, so concurrent first callers share one
 * instance, and a provider that returned null is asked again on the next get.
 */
package unnamed;

import android.os.IInterface;
import kotlin.jvm.functions.Function0;

/**
 * Holds the binder interface of a remote object, made by its provider on first use.
 */
public final class RemoteHolder {
    public final Function0 provider;
    private IInterface remote;

    public RemoteHolder(Function0 provider) {
        this.provider = provider;
    }

    public synchronized IInterface get() {
        if (remote == null) {
            remote = (IInterface) provider.invoke();
        }
        return remote;
    }
}
