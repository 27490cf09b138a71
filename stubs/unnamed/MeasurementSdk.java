// Stands in for Play services' AppMeasurementSdk: events are dropped, nothing is recorded or sent.
package unnamed;

import android.os.Bundle;

public class MeasurementSdk {
    public void logEvent(String origin, String name, Bundle params) {
    }
}
