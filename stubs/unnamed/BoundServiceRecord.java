// Stands in for Play services' service connection record: the component and binder a connection was bound to.
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class BoundServiceRecord {
    public final ComponentName componentName;
    public final IBinder binder;

    public BoundServiceRecord(ComponentName componentName, IBinder binder) {
        this.componentName = componentName;
        this.binder = binder;
    }
}
