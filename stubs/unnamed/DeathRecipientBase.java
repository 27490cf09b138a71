// Stands in for libsu's internal BinderHolder: watches a binder and calls onBinderDied on the main thread when it dies.
package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

public abstract class DeathRecipientBase implements IBinder.DeathRecipient {
    public final IBinder binder;

    public DeathRecipientBase(IBinder binder) {
        this.binder = binder;
        try {
            binder.linkToDeath(this, 0);
        } catch (RemoteException e) {
            // An already dead binder never calls back.
        }
    }

    @Override
    public final void binderDied() {
        binder.unlinkToDeath(this, 0);
        new Handler(Looper.getMainLooper()).post(this::onBinderDied);
    }

    public abstract void onBinderDied();
}
