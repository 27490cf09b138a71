// Stands in for androidx.activity ComponentActivity: an activity with its lazily made fully-drawn reporter.
package unnamed;

import android.app.Activity;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ComponentActivity extends Activity {
    public final Lazy stateHolderLazy = LazyKt.lazy(StateHolderImpl::new);
}
