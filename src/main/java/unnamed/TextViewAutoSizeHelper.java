/*
 * Forwards two size setters to static AppCompatTextView helpers for the wrapped view.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewAutoSizeHelper extends NodeProviderHolder {
    public final AppCompatTextView textView;

    public TextViewAutoSizeHelper(AppCompatTextView textView){ super(7, textView);
        this.textView = textView;
    }

    @Override
    public final void setMaxTextSize(int i) {
        // The max-size value goes to the first-baseline-to-top height, and the min-size value
        // below goes to the last-baseline-to-bottom height.
        AppCompatTextView.superSetFirstBaselineToTopHeight(this.textView, i);
    }

    @Override
    public final void setMinTextSize(int i) {
        AppCompatTextView.superSetLastBaselineToBottomHeight(this.textView, i);
    }
}
