/*
 * A view whose behaviour is supplied by a ChipViewDelegate, which createDelegate builds from the
 * context and clickable flag it is given.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class ChipView extends DelegatingView {

    public ChipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final ViewDelegate createDelegate(Context context, boolean clickable) {
        return new ChipViewDelegate(context, clickable);
    }
}
