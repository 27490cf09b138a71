// Stands in for androidx.appcompat AlertDialog, over the platform AlertDialog.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class BuiltAlertDialog extends android.app.AlertDialog {
    public BuiltAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Shows the items as a list; a click hands the item's position to the listener and closes the dialog. */
    public void setItems(CharSequence[] items, final DialogInterface.OnClickListener listener) {
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onClick(this, position);
            }
            dismiss();
        });
        setView(list);
    }
}
