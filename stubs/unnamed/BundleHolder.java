// Stands in for a Play services SafeParcelable that holds one Bundle (field 1).
package unnamed;

import android.os.Bundle;

public class BundleHolder {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
