// Stands in for material IndeterminateDrawable: here a drawable filled with the indicator's colour.
package unnamed;

import android.graphics.drawable.ColorDrawable;

public class ProgressDrawable extends ColorDrawable {
    public ProgressDrawable(int color) {
        super(color);
    }
}
