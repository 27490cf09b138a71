// Stands in for Play services' Api.Client as its API manager disconnects it: no service is bound here, so the reason is only written to the log.
package unnamed;

import android.util.Log;

public class ConnectionLog {
    public void log(String reason) {
        Log.i("ConnectionLog", reason);
    }
}
