// Stands in for androidx.core ResourcesCompat.FontCallback: told of a retrieved font.
package unnamed;

import android.graphics.Typeface;

public abstract class GeneratedMessage2 {
    public abstract void onFontRetrieved(Typeface typeface);
}
