// Stands in for androidx.appcompat AppCompatDelegateImpl.AutoNightModeManager's broadcast receiver: any matching broadcast refreshes the manager.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FilterReceiver extends BroadcastReceiver {
    public final int kind;
    public final ReceiverRegistration owner;

    public FilterReceiver(int kind, ReceiverRegistration owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.refresh();
    }
}
