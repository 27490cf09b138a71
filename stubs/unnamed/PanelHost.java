// Stands in for androidx.fragment ListFragment: the list view that takes focus once it is shown.
package unnamed;

import android.view.ViewGroup;

public class PanelHost {
    public ViewGroup panel;
}
