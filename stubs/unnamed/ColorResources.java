// Stands in for androidx.appcompat AppCompatResources: a color state list of the context's theme.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ColorResources {
    private ColorResources() {
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        // Needs API 23; AppCompatResources also supports older versions.
        return context.getColorStateList(resId);
    }
}
