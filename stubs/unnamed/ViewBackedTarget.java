// Stands in for coil's ViewTarget: the view that shows a result.
package unnamed;

import android.view.View;

public class ViewBackedTarget {
    public final View view;

    public ViewBackedTarget(View view) {
        this.view = view;
    }
}
