// Stands in for androidx.appcompat AlertController.AlertParams: what a dialog builder has been given.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Keeps only the title, message, three buttons and a plain item list; the androidx class also
 * holds icon, custom view, cancelable and choice-mode fields.
 */
public class AlertParams {
    public final Context mContext;
    public CharSequence mTitle;
    public CharSequence mMessage;
    public CharSequence mPositiveButtonText;
    public DialogInterface.OnClickListener mPositiveButtonListener;
    public CharSequence mNegativeButtonText;
    public DialogInterface.OnClickListener mNegativeButtonListener;
    public CharSequence mNeutralButtonText;
    public DialogInterface.OnClickListener mNeutralButtonListener;
    public CharSequence[] mItems;
    public DialogInterface.OnClickListener mOnClickListener;

    public AlertParams(Context context) {
        this.mContext = context;
    }
}
