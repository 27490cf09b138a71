// Stands in for the unidentified library delegate that a DelegatingView creates.
package unnamed;

import android.content.Context;

public class ViewDelegate {
    public final Context context;

    public ViewDelegate(Context context) {
        this.context = context;
    }
}
