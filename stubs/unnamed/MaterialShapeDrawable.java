// Stands in for material MaterialShapeDrawable, over GradientDrawable: a rounded rectangle with a fill colour and elevation.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public class MaterialShapeDrawable extends GradientDrawable {
    public final MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();
    public float elevation;
    public boolean elevationOverlayEnabled;

    public MaterialShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The context, attributes and styles are ignored here, while material builds the shape
        // from them.
        setShape(RECTANGLE);
    }

    public void initializeElevationOverlay(Context context) {
        elevationOverlayEnabled = true;
    }

    public void setFillColor(ColorStateList color) {
        setColor(color);
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        drawableState.shapeAppearanceModel = model;
        setCornerRadius(model.cornerSize);
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
        invalidateSelf();
    }
}
