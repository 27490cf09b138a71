// Stands in for androidx.appcompat AlertDialog.Builder: collects the params and builds a platform alert dialog from them.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public class DialogBuilder {
    public final AlertParams mP;
    public final int mTheme;

    public DialogBuilder(Context context, int themeResId) {
        if (themeResId == 0) {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
            themeResId = value.resourceId;
        }
        this.mTheme = themeResId;
        this.mP = new AlertParams(new ContextThemeWrapper(context, themeResId));
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        mP.mPositiveButtonText = mP.mContext.getText(textId);
        mP.mPositiveButtonListener = listener;
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        mP.mPositiveButtonText = text;
        mP.mPositiveButtonListener = listener;
    }

    /**
     * Only the title, the message, the three buttons and the items are copied onto the dialog.
     * androidx's AlertDialog.Builder.create also applies the cancelable flag, the cancel, dismiss
     * and key listeners, the custom view and the icon.
     */
    public BuiltAlertDialog create() {
        BuiltAlertDialog dialog = new BuiltAlertDialog(mP.mContext, mTheme);
        AlertParams p = mP;
        if (p.mTitle != null) {
            dialog.setTitle(p.mTitle);
        }
        if (p.mMessage != null) {
            dialog.setMessage(p.mMessage);
        }
        if (p.mPositiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.mPositiveButtonText, p.mPositiveButtonListener);
        }
        if (p.mNegativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.mNegativeButtonText, p.mNegativeButtonListener);
        }
        if (p.mNeutralButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.mNeutralButtonText, p.mNeutralButtonListener);
        }
        if (p.mItems != null) {
            dialog.setItems(p.mItems, p.mOnClickListener);
        }
        return dialog;
    }

    public BuiltAlertDialog show() {
        BuiltAlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
