// Stands in for the unidentified library view that creates its delegate on construction.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class DelegatingView extends View {
    public final ViewDelegate delegate;

    public DelegatingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.delegate = createDelegate(context, isClickable());
    }

    public abstract ViewDelegate createDelegate(Context context, boolean clickable);
}
