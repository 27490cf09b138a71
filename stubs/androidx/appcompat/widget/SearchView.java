// Stands in for androidx.appcompat SearchView: its query text view, which may owe a request to show the soft keyboard.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public SearchView(Context context) {
        super(context);
    }

    /**
     * Extends the platform AutoCompleteTextView, where androidx's SearchAutoComplete extends
     * AppCompatAutoCompleteTextView.
     */
    public static class SearchAutoComplete extends AutoCompleteTextView {
        /** Set while a request to show the soft keyboard waits for the view to take focus. */
        public boolean hasPendingShowSoftInputRequest;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
