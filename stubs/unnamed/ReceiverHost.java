// Stands in for androidx.appcompat AppCompatDelegateImpl's context as its night-mode managers read it.
package unnamed;

import android.content.Context;

public class ReceiverHost {
    public Context context;
}
