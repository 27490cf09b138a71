// Stands in for androidx.appcompat MenuBuilder.ItemInvoker.
package unnamed;

import android.view.MenuItem;

public interface ItemInvoker {
    boolean invokeItem(MenuItem item);
}
