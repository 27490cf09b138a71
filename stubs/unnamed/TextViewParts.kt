// Stands in for androidx TextViewCompat's helpers as SharedUtils names them (Api28Impl, Api24Impl, PrecomputedTextCompat.Params, OreoCallback).
package unnamed

import android.icu.text.DecimalFormatSymbols
import android.text.PrecomputedText
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import java.util.Locale

object TextViewApi28 {
    @JvmStatic
    fun setFirstBaselineToTopHeight(textView: TextView, px: Int) = textView.setFirstBaselineToTopHeight(px)

    @JvmStatic
    fun textMetricsParams(textView: TextView): PrecomputedText.Params = textView.textMetricsParams

    @JvmStatic
    fun digitStrings(symbols: DecimalFormatSymbols): Array<String> = symbols.digitStrings
}

object FormatApi24 {
    @JvmStatic
    fun decimalFormatSymbols(locale: Locale): DecimalFormatSymbols = DecimalFormatSymbols.getInstance(locale)
}

/** The parameters text is measured with: paint, direction, break strategy and hyphenation. */
class TextLayoutParams {
    @JvmField val paint: TextPaint
    @JvmField val textDirection: TextDirectionHeuristic?
    @JvmField val breakStrategy: Int
    @JvmField val hyphenationFrequency: Int

    constructor(params: PrecomputedText.Params) {
        paint = params.textPaint
        textDirection = params.textDirection
        breakStrategy = params.breakStrategy
        hyphenationFrequency = params.hyphenationFrequency
    }

    constructor(paint: TextPaint, textDirection: TextDirectionHeuristic, breakStrategy: Int, hyphenationFrequency: Int) {
        this.paint = paint
        this.textDirection = textDirection
        this.breakStrategy = breakStrategy
        this.hyphenationFrequency = hyphenationFrequency
    }
}

/** An action mode callback of a text view that hands every call on to the wrapped one. */
class CallbackWrapper(@JvmField val wrapped: ActionMode.Callback, @JvmField val textView: TextView) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = wrapped.onCreateActionMode(mode, menu)

    /**
     * Only delegates; androidx's OreoCallback first rebuilds the menu's process-text items from
     * the text view.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = wrapped.onPrepareActionMode(mode, menu)

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = wrapped.onActionItemClicked(mode, item)

    override fun onDestroyActionMode(mode: ActionMode) = wrapped.onDestroyActionMode(mode)
}
