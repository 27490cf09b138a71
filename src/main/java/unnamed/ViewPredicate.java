/*
 * Callback that tests a single View and answers accept or reject.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate
{
    boolean accepts(View view);
}
