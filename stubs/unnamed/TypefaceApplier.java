// Stands in for material TextAppearance: sets a fetched typeface on a text paint (updateTextPaintMeasureState).
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public class TypefaceApplier {
    public int textStyle;
    public float textSize;

    public void apply(Context context, TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        int fake = textStyle & ~typeface.getStyle();
        textPaint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        if (textSize > 0) {
            textPaint.setTextSize(textSize);
        }
    }
}
