// Stands in for androidx.appcompat AppCompatTextView: the super calls of its API 28 caller.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.TextView;

public class AppCompatTextView extends TextView {
    public AppCompatTextView(Context context) {
        super(context);
    }

    /** The super call of setFirstBaselineToTopHeight. */
    public static void superSetFirstBaselineToTopHeight(AppCompatTextView view, int px) {
        // A static helper with no androidx counterpart; it makes a virtual call, so an override in
        // a subclass still runs.
        view.setFirstBaselineToTopHeight(px);
    }

    /** The super call of setLastBaselineToBottomHeight. */
    public static void superSetLastBaselineToBottomHeight(AppCompatTextView view, int px) {
        view.setLastBaselineToBottomHeight(px);
    }
}
