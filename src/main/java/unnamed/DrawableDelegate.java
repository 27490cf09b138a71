/*
 * Wraps another Drawable and forwards drawing, sizing, state, level, alpha, tint, filter and
 * hotspot calls to it unchanged. As a Drawable.Callback it turns the wrapped drawable's invalidate
 * and schedule requests into its own, so they reach whatever callback is set on this wrapper;
 * those methods ignore which drawable made the request. The delegate field has no null check, so
 * it must be set before any forwarded call.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public final class DrawableDelegate extends Drawable implements Drawable.Callback {
    /**
     * Public and mutable; it becomes a source of callbacks only if its callback is set to this
     * wrapper, which none of these methods do.
     */
    public Drawable delegate;

    public final void draw(Canvas canvas) {
        this.delegate.draw(canvas);
    }

    public final int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    public final Drawable getCurrent() {
        // Returns the delegate's current drawable, so callers never receive this wrapper here.
        return this.delegate.getCurrent();
    }

    public final int getIntrinsicHeight() {
        return this.delegate.getIntrinsicHeight();
    }

    public final int getIntrinsicWidth() {
        return this.delegate.getIntrinsicWidth();
    }

    public final int getMinimumHeight() {
        return this.delegate.getMinimumHeight();
    }

    public final int getMinimumWidth() {
        return this.delegate.getMinimumWidth();
    }

    public final int getOpacity() {
        return this.delegate.getOpacity();
    }

    public final void getOutline(Outline outline) {
        this.delegate.getOutline(outline);
    }

    public final boolean getPadding(Rect rect) {
        // Padding is written into rect by the delegate, and its boolean result is passed back
        // unchanged.
        return this.delegate.getPadding(rect);
    }

    public final int[] getState() {
        return this.delegate.getState();
    }

    public final Region getTransparentRegion() {
        return this.delegate.getTransparentRegion();
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        // Invalidates the wrapper itself, so whatever holds this wrapper redraws it.
        invalidateSelf();
    }

    public final boolean isAutoMirrored() {
        return this.delegate.isAutoMirrored();
    }

    public final boolean isStateful() {
        return this.delegate.isStateful();
    }

    public final void jumpToCurrentState() {
        this.delegate.jumpToCurrentState();
    }

    /**
     * The delegate only gets bounds from here, when this wrapper's bounds change.
     */
    public final void onBoundsChange(Rect rect) {
        this.delegate.setBounds(rect);
    }

    public final boolean onLevelChange(int i) {
        // The delegate's result tells Drawable whether the appearance changed and a redraw is
        // needed.
        return this.delegate.setLevel(i);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        // Passes the runnable and its uptime-based time on to this wrapper's own callback.
        scheduleSelf(runnable, j);
    }

    public final void setAlpha(int i) {
        this.delegate.setAlpha(i);
    }

    public final void setAutoMirrored(boolean z) {
        this.delegate.setAutoMirrored(z);
    }

    public final void setChangingConfigurations(int i) {
        this.delegate.setChangingConfigurations(i);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.delegate.setColorFilter(colorFilter);
    }

    public final void setDither(boolean z) {
        this.delegate.setDither(z);
    }

    public final void setFilterBitmap(boolean z) {
        this.delegate.setFilterBitmap(z);
    }

    public final void setHotspot(float f, float f2) {
        this.delegate.setHotspot(f, f2);
    }

    public final void setHotspotBounds(int i, int i2, int i3, int i4) {
        this.delegate.setHotspotBounds(i, i2, i3, i4);
    }

    public final boolean setState(int[] iArr) {
        // Overrides setState itself rather than onStateChange, so the wrapper's own stored state
        // is not updated; getState above reads the delegate's instead.
        return this.delegate.setState(iArr);
    }

    public final void setTint(int i) {
        this.delegate.setTint(i);
    }

    public final void setTintList(ColorStateList colorStateList) {
        this.delegate.setTintList(colorStateList);
    }

    public final void setTintMode(PorterDuff.Mode mode) {
        this.delegate.setTintMode(mode);
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean setVisible(boolean z, boolean z2) {
        // super.setVisible records this wrapper's own visibility flag before the delegate is
        // consulted.
        return super.setVisible(z, z2) || this.delegate.setVisible(z, z2);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        // Cancels through this wrapper's callback, mirroring scheduleDrawable.
        unscheduleSelf(runnable);
    }
}
