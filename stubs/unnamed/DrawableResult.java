// Stands in for coil's SuccessResult: the drawable of a request and where it came from.
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableResult extends FetchResult {
    public final Drawable drawable;
    public final Object request;
    public final DataSource dataSource;
    public final Object memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;
    public final String cacheKey;

    public DrawableResult(Drawable drawable, Object request, DataSource dataSource, Object memoryCacheKey, String diskCacheKey,
            boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
        this.cacheKey = diskCacheKey;
    }

    /** A decoded drawable, as a decoder gives it. */
    public DrawableResult(Drawable drawable, boolean isSampled, DataSource dataSource, String cacheKey) {
        this(drawable, null, dataSource, null, cacheKey, isSampled, false);
    }
}
