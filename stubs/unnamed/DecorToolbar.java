// Stands in for androidx.appcompat ToolbarWidgetWrapper (DecorToolbar): the Toolbar that an action bar decorates.
package unnamed;

import androidx.appcompat.widget.Toolbar;

public class DecorToolbar {
    public final Toolbar toolbar;

    public DecorToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
