// Stands in for coil's ImageRequest, with the fields that its request service reads.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

/**
 * Every field here is public and mutable, whereas coil's ImageRequest is immutable and set through
 * its Builder.
 */
public final class ImageRequest {
    public Context context;
    public ViewBackedTarget target;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public List transformations;
    public Object headers;
    public Object tags;
    public boolean allowHardware = true;
    public boolean allowRgb565;
    public boolean premultipliedAlpha = true;
    public CacheMode memoryCachePolicy = CacheMode.ENABLED;
    public CacheMode diskCachePolicy = CacheMode.ENABLED;
    public CacheMode networkCachePolicy = CacheMode.ENABLED;
    public BoundType scale = BoundType.FIT;
    public Object parameters;
    public Integer errorResId;
    public RequestDefaults defaults;
}
