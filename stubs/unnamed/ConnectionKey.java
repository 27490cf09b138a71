// Stands in for Play services' GmsClientSupervisor connection key: the component it names, with its package.
package unnamed;

import android.content.ComponentName;
import android.util.Pair;

public final class ConnectionKey {
    public final Pair<ComponentName, String> componentInfo;

    public ConnectionKey(ComponentName componentName, String packageName) {
        this.componentInfo = new Pair<>(componentName, packageName);
    }
}
