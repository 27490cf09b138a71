// Stands in for material MaterialThemeOverlay.wrap: wraps the context in the style's materialThemeOverlay when it sets one.
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.mengniu.files.R;

public final class ThemeUtils {
    public static Context createContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {R.attr.materialThemeOverlay}, defStyleAttr, defStyleRes);
        int overlay = a.getResourceId(0, 0);
        a.recycle();
        // Material also returns a context that already wraps this overlay as is and re-applies
        // android:theme on top.
        if (overlay == 0) {
            return context;
        }
        return new ContextThemeWrapper(context, overlay);
    }
}
