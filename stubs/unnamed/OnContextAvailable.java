// Stands in for androidx.activity OnContextAvailableListener.
package unnamed;

import android.content.Context;

public interface OnContextAvailable {
    void onContextAvailable(Context context);
}
