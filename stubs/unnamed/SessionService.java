// Stands in for the Play-services measurement service that PendingCallback replays a call on; it sends nothing.
package unnamed;

import android.os.Bundle;

public class SessionService {
    public void replayCall(String key, String value, long delay, long interval, Bundle extras, boolean flagOne, boolean flagTwo, boolean flagThree) {
    }
}
