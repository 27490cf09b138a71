// Stands in for coil's request Options: what a fetcher, decoder or keyer is given with its data, and the request options it is built from.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public class DataContext {
    public final Context context;

    /**
     * These fields can be reassigned here, whereas coil's Options properties are read-only.
     */
    public Bitmap.Config config;
    public ColorSpace colorSpace;
    public SizeHolder size;
    public BoundType scale;
    public boolean allowInexactSize;
    public boolean allowRgb565;
    public boolean premultipliedAlpha;
    public String diskCacheKey;
    public Object headers;
    public Object tags;
    public Object parameters;
    public CacheMode memoryCachePolicy;
    public CacheMode diskCachePolicy;
    public CacheMode networkCachePolicy;

    /**
     * All other fields stay null or false, while coil's Options defaults to ARGB_8888,
     * premultiplied alpha and enabled cache policies.
     */
    public DataContext(Context context) {
        this.context = context;
    }

    public DataContext(Context context, Bitmap.Config config, ColorSpace colorSpace, SizeHolder size, BoundType scale,
            boolean allowInexactSize, boolean allowRgb565, boolean premultipliedAlpha, String diskCacheKey,
            Object headers, Object tags, Object parameters, CacheMode memoryCachePolicy, CacheMode diskCachePolicy,
            CacheMode networkCachePolicy) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.size = size;
        this.scale = scale;
        this.allowInexactSize = allowInexactSize;
        this.allowRgb565 = allowRgb565;
        this.premultipliedAlpha = premultipliedAlpha;
        this.diskCacheKey = diskCacheKey;
        this.headers = headers;
        this.tags = tags;
        this.parameters = parameters;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }
}
