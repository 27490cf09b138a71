// Stands in for an app-icon loader's fetcher: loads the icon of load(key)'s application at size pixels.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import kotlin.Pair;

public abstract class IconLoaderBase {
    public final int size;
    public final Context context;
    public final boolean shrinkNonAdaptiveIcons;

    public IconLoaderBase(int size, Context context, boolean shrinkNonAdaptiveIcons) {
        this.size = size;
        this.context = context;
        this.shrinkNonAdaptiveIcons = shrinkNonAdaptiveIcons;
    }

    /** The application info of the key, with the icon's extra data. */
    public abstract Pair load(Object key) throws Exception;

    public final Bitmap fetch(Object key) throws Exception {
        ApplicationInfo info = (ApplicationInfo) load(key).getFirst();
        Drawable icon = info.loadIcon(context.getPackageManager());
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, size, size);
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }
}
