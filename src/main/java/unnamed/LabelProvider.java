/*
 * A single-method interface that gives the name to show, using a Context.
 */
package unnamed;

import android.content.Context;

/**
 * Gives the name shown for a path, or null when it has none.
 */
public interface LabelProvider {
    String label(Context context);
}
