/*
 * Forwards font-load callbacks to a delegate, first applying a retrieved typeface to the stored
 * text paint through the applier. A failure is passed on unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceCallbackWrapper extends TextAppearanceFontCallback {
    public final TypefaceApplier applier;
    public final Context context;
    public final TextAppearanceFontCallback delegate;
    public final TextPaint textPaint;

    public TypefaceCallbackWrapper(TypefaceApplier typefaceApplier, Context context, TextPaint textPaint, TextAppearanceFontCallback delegate) {
        this.applier = typefaceApplier;
        this.context = context;
        this.textPaint = textPaint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        this.delegate.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        Context context = this.context;
        TextPaint textPaint = this.textPaint;
        // The typeface is applied before the delegate is notified, so the delegate already sees
        // the paint with the new typeface.
        this.applier.apply(context, textPaint, typeface);
        this.delegate.onFontRetrieved(typeface, z);
    }
}
