// Stands in for coil's ImageRequest, with the (R8-named) fields that its request service reads.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

public final class ImageRequest {
    public Context a;
    public ViewBackedTarget c;
    public Bitmap.Config e = Bitmap.Config.ARGB_8888;
    public List g;
    public Object i;
    public Object j;
    public boolean l = true;
    public boolean m;
    public boolean n = true;
    public CacheMode o = CacheMode.ENABLED;
    public CacheMode p = CacheMode.ENABLED;
    public CacheMode q = CacheMode.ENABLED;
    public BoundType x = BoundType.FIT;
    public Object y;
    public Integer B;
    public RequestDefaults D;
}
