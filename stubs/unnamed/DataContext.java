// Stands in for coil's request Options: what a fetcher, decoder or keyer is given with its data.
package unnamed;

import android.content.Context;

public class DataContext {
    public final Context context;

    public DataContext(Context context) {
        this.context = context;
    }
}
