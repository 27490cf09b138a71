// Stands in for androidx.appcompat AppCompatProgressBarHelper: tiles the bar's bitmap progress drawable and keeps its sample tile.
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

public class ProgressBarTileHelper {
    public final ProgressBar view;
    public Bitmap tileBitmap;

    public ProgressBarTileHelper(ProgressBar view) {
        this.view = view;
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                new int[] {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable}, defStyleAttr, 0);
        // Reads only the progress drawable; appcompat also tiles the indeterminate drawable at
        // index 0.
        Drawable progress = a.getDrawable(1);
        a.recycle();
        if (progress != null) {
            view.setProgressDrawable(tile(progress, false));
        }
    }

    private Drawable tile(Drawable drawable, boolean clip) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable background = (LayerDrawable) drawable;
            int count = background.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[count];
            for (int i = 0; i < count; i++) {
                int id = background.getId(i);
                outDrawables[i] = tile(background.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            // Copies only layer ids, not the per-layer gravity, size and insets appcompat carries
            // over on API 23+.
            LayerDrawable newBg = new LayerDrawable(outDrawables);
            for (int i = 0; i < count; i++) {
                newBg.setId(i, background.getId(i));
            }
            return newBg;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap tile = ((BitmapDrawable) drawable).getBitmap();
            if (tileBitmap == null) {
                tileBitmap = tile;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[] {5, 5, 5, 5, 5, 5, 5, 5}, null, null));
            shapeDrawable.getPaint().setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            return clip ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
        }
        return drawable;
    }
}
