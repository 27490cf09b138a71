// Stands in for androidx DialogFragment's dismiss runnable state: the dialog and the listener told once it is dismissed.
package unnamed;

import android.content.DialogInterface;

public class Dismisser {
    public final DialogInterface dialog;
    public final DialogInterface.OnDismissListener dismissListener;

    public Dismisser(DialogInterface dialog, DialogInterface.OnDismissListener dismissListener) {
        this.dialog = dialog;
        this.dismissListener = dismissListener;
    }
}
