// Stands in for Crashlytics' AnalyticsEventLogger: where Crashlytics hands its analytics events (nothing is sent).
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle bundle);
}
