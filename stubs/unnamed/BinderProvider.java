// Stands in for libsu's RootServiceServer: no root process runs here, so binding a root service gives no binder (null).
package unnamed;

import android.content.Intent;
import android.os.IBinder;

public class BinderProvider {
    public IBinder onBind(Intent intent, int userId) {
        return null;
    }
}
