// Stands in for the Crashlytics breadcrumb event receiver; the stand-in connector sends nothing.
package unnamed;

import android.os.Bundle;

public interface EventSink {
    void logAdImpression(Bundle bundle);
}
