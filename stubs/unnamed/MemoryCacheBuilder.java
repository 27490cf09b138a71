// Stands in for coil's MemoryCache.Builder: an LRU bitmap cache sized as a share of the app's memory class.
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.util.LruCache;

public final class MemoryCacheBuilder {
    private final Context context;
    public double maxSizePercent;

    public MemoryCacheBuilder(Context context) {
        this.context = context;
    }

    public LruCache<Object, Bitmap> build() {
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int memoryClassMb = largeHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
        // With maxSizePercent left at 0 the size is 0, which android.util.LruCache rejects with an
        // IllegalArgumentException.
        int maxSize = (int) (maxSizePercent * memoryClassMb * 1024 * 1024);
        return new LruCache<Object, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(Object key, Bitmap value) {
                return value.getAllocationByteCount();
            }
        };
    }
}
