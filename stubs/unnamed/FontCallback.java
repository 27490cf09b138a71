// Stands in for androidx.core ResourcesCompat.FontCallback: told of a retrieved font.
package unnamed;

import android.graphics.Typeface;

public abstract class FontCallback {
    /**
     * Only onFontRetrieved is declared here; the androidx class also has an abstract
     * onFontRetrievalFailed.
     */
    public abstract void onFontRetrieved(Typeface typeface);
}
