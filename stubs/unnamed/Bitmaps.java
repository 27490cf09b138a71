// Stands in for coil's bitmap helpers: every Bitmap.Config.
package unnamed;

import android.graphics.Bitmap;

public abstract class Bitmaps {
    public static final Bitmap.Config[] configs = Bitmap.Config.values();
}
