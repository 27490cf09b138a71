/*
 * Abstract test deciding whether a Context and ViewState pair is accepted.
 */
package unnamed;

import android.content.Context;

public abstract class ContextFilter {
  public abstract boolean accept(Context context, ViewState state);
}
