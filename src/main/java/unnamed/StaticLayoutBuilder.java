/*
 * Collects StaticLayout settings in mutable fields with defaults and builds the layout in one call
 * to build. A single-line layout is first ellipsized to the width and is aligned opposite when
 * right-to-left. Line spacing, ellipsize and break strategy are passed on only when set away from
 * their defaults, and hyphenation only when more than one line is allowed.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

public final class StaticLayoutBuilder {
    public final TextPaint paint;
    public final int width;
    public CharSequence text;
    /**
     * End of the laid-out range; set to the text length in the constructor and clamped again in
     * build.
     */
    public int end = 0;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public int maxLines = Integer.MAX_VALUE;
    public float lineSpacingAdd = 0.0f;
    public float lineSpacingMult = 1.0f;
    /**
     * 1 is Layout.HYPHENATION_FREQUENCY_NORMAL.
     */
    public int hyphenationFrequency = 1;
    public boolean includePad = true;
    public TextUtils.TruncateAt ellipsize = null;
    public boolean isRtl = false;
    public InputLayoutRef inputLayoutRef = null;

    public StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.end = text.length();
    }

    public final StaticLayout build() {
        if (this.text == null) {
            this.text = "";
        }
        // A negative width is treated as 0.
        int iMax = Math.max(0, this.width);
        CharSequence text = this.text;
        if (this.maxLines == 1) {
            text = TextUtils.ellipsize(text, this.paint, iMax, this.ellipsize);
        }
        // Clamped because ellipsizing can shorten the text: 40 characters cut to 12 turn an end of
        // 40 into 12. The clamped value is also stored back in the field.
        int iMin = this.end = Math.min(text.length(), this.end);
        if (this.isRtl && this.maxLines == 1) {
            // Overwrites the alignment field, so it stays opposite on later builds.
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        StaticLayout.Builder builderObtain = StaticLayout.Builder.obtain(text, 0, iMin, this.paint, iMax);
        builderObtain.setAlignment(this.alignment);
        builderObtain.setIncludePad(this.includePad);
        builderObtain.setTextDirection(this.isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        TextUtils.TruncateAt truncateAt = this.ellipsize;
        if (truncateAt != null) {
            builderObtain.setEllipsize(truncateAt);
        }
        builderObtain.setMaxLines(this.maxLines);
        float f = this.lineSpacingAdd;
        if (f != 0.0f || this.lineSpacingMult != 1.0f) {
            builderObtain.setLineSpacing(f, this.lineSpacingMult);
        }
        if (this.maxLines > 1) {
            builderObtain.setHyphenationFrequency(this.hyphenationFrequency);
        }
        InputLayoutRef inputLayoutRef = this.inputLayoutRef;
        if (inputLayoutRef != null) {
            builderObtain.setBreakStrategy(((TextInputLayout) inputLayoutRef.target).getEditText().getBreakStrategy());
        }
        return builderObtain.build();
    }
}
