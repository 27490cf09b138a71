// Stands in for androidx.emoji2 EmojiTextViewHelper: the text view it helps.
package unnamed;

import android.widget.TextView;

public final class TextViewHolder {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        this.textView = textView;
    }
}
