// Stands in for androidx.activity ImmLeaksCleaner's ValidCleaner: the InputMethodManager fields (mH, mServedView, mNextServedView) it clears through.
package unnamed;

import java.lang.reflect.Field;

public final class ReflectiveServedViewCleaner {
    /**
     * The androidx ValidCleaner also clears the served views through these fields; this stub only
     * holds them.
     */
    public final Field hField;
    public final Field servedViewField;
    public final Field nextServedViewField;

    public ReflectiveServedViewCleaner(Field hField, Field servedViewField, Field nextServedViewField) {
        this.hField = hField;
        this.servedViewField = servedViewField;
        this.nextServedViewField = nextServedViewField;
    }
}
