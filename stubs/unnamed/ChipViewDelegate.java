// Stands in for the unidentified library delegate that ChipView creates.
package unnamed;

import android.content.Context;

public class ChipViewDelegate extends ViewDelegate {
    public final boolean clickable;

    public ChipViewDelegate(Context context, boolean clickable) {
        super(context);
        this.clickable = clickable;
    }
}
