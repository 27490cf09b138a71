// Stands in for androidx.core IconCompat: an icon held as a bitmap (type 1), a resource "package:type/name" with its id (type 2) or an adaptive bitmap (type 5).
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Icon;

public class IconCompat {
    public static final int TYPE_BITMAP = 1;
    public static final int TYPE_RESOURCE = 2;
    public static final int TYPE_ADAPTIVE_BITMAP = 5;

    public int mType;
    public Object mObj1;
    public int mInt1;

    /** The package of a resource icon: the part of its name before ':'. */
    public String getResPackage() {
        if (mType != TYPE_RESOURCE) {
            throw new IllegalStateException("called getResPackage() on " + this);
        }
        // Always splits the name; androidx returns its stored package string when one is set and
        // splits the name only otherwise.
        return ((String) mObj1).split(":", -1)[0];
    }

    /** The platform icon of this one. */
    public Icon toIcon() {
        // Handles only bitmap, resource and adaptive bitmap icons, with no tint; androidx also
        // builds data and URI icons and applies a tint list.
        switch (mType) {
            case TYPE_BITMAP:
                return Icon.createWithBitmap((Bitmap) mObj1);
            case TYPE_RESOURCE:
                return Icon.createWithResource(getResPackage(), mInt1);
            case TYPE_ADAPTIVE_BITMAP:
                return Icon.createWithAdaptiveBitmap((Bitmap) mObj1);
            default:
                throw new IllegalArgumentException("Unknown type");
        }
    }

    /**
     * A legacy (round) icon from an adaptive bitmap: its middle two thirds cut to a circle, with a
     * soft shadow under it when asked.
     */
    public static Bitmap createLegacyIconFromAdaptiveIcon(Bitmap adaptive, boolean addShadow) {
        int size = (int) (Math.min(adaptive.getWidth(), adaptive.getHeight()) * 0.6666667f);
        Bitmap icon = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        float center = size * 0.5f;
        float radius = center * 0.9166667f;
        if (addShadow) {
            float blur = size * 0.010416667f;
            paint.setColor(0);
            paint.setShadowLayer(blur, 0, size * 0.020833334f, 0x3d000000);
            canvas.drawCircle(center, center, radius, paint);
            paint.setShadowLayer(blur, 0, 0, 0x1e000000);
            canvas.drawCircle(center, center, radius, paint);
            paint.clearShadowLayer();
        }
        paint.setColor(0xff000000);
        BitmapShader shader = new BitmapShader(adaptive, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(adaptive.getWidth() - size) / 2f, -(adaptive.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(center, center, radius, paint);
        canvas.setBitmap(null);
        return icon;
    }
}
