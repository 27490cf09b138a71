/*
 * RatingBar that checks the theme, loads its style attributes into a ProgressBarTileHelper and,
 * once that helper holds a tile bitmap, sizes its measured width to fit one tile per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.mengniu.files.R;

public final class TiledRatingBar extends RatingBar {

    public final ProgressBarTileHelper helper;
    
    public TiledRatingBar(Context context, AttributeSet attr) {
        super(context, attr, R.attr.ratingBarStyle);
        ThemeChecks.checkTheme(getContext(), this);
        helper = new ProgressBarTileHelper(this);
        // The default style attribute here matches the one given to the super constructor.
        helper.loadAttributes(attr, R.attr.ratingBarStyle);
    }
    
    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap tile = helper.tileBitmap;
        // Without a tile, the width measured by RatingBar itself stands.
        if (tile == null) {
            return;
        }
        // Width covers one tile per star.
        setMeasuredDimension(View.resolveSizeAndState(tile.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
    }
}
