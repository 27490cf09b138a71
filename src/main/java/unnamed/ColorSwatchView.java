/*
 * Draws a colored swatch by taking the first layer of a layered background resource and recoloring
 * that GradientDrawable whenever setColor is called.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.mengniu.files.R;

public final class ColorSwatchView extends View
{
    public final GradientDrawable swatchDrawable;

    public ColorSwatchView(Context context)
    {
        super(context);
        // The resource must be a LayerDrawable whose layer 0 is a GradientDrawable; any other
        // shape fails the casts below with ClassCastException.
        Drawable background = Pairs.getDrawable(getContext(), R.drawable.color_swatch_view_background);
        if (background == null) throw new NullPointerException();
        LayerDrawable layers = (LayerDrawable)background;
        Drawable firstLayer = layers.getDrawable(0);
        if (firstLayer == null) throw new NullPointerException();
        swatchDrawable = (GradientDrawable)firstLayer;
        setBackground(layers);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = View.resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = View.resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public final void setColor(int color)
    {
        // mutate gives this view its own drawable state, so recoloring does not change other
        // drawables loaded from the same resource.
        swatchDrawable.mutate();
        swatchDrawable.setColor(color);
    }
}
