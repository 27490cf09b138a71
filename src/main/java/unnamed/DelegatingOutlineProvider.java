/*
 * Supplies a view's outline from one of two sources chosen by kind: kind 0 uses the shape drawable
 * of a shape holder, and any other kind copies the outline of a view's background.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class DelegatingOutlineProvider extends ViewOutlineProvider {
    public final Object source;
    public final int kind;

    public DelegatingOutlineProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        int kind = this.kind;
        Object source = this.source;

        switch (kind) {
            case 0:
                ChipDrawable shapeDrawable = ((ShapeHolder) source).shape;
                if (shapeDrawable != null) {
                    shapeDrawable.getOutline(outline);
                    return;
                } else {
                    // With no shape drawable, the outline is made fully transparent.
                    outline.setAlpha(0.0f);
                    return;
                }
            // Any non-zero kind expects source to be a View with a non-null background.
            default:
                ((View) source).getBackground().getOutline(outline);
                return;
        }
    }
}
