// Stands in for androidx.core.os.LocaleListCompat over android.os.LocaleList.
package unnamed;

import android.os.LocaleList;

public final class LocaleListCompat {
    public final LocaleList locales;

    public LocaleListCompat(LocaleList locales) {
        this.locales = locales;
    }

    public static LocaleListCompat forLanguageTags(String tags) {
        return new LocaleListCompat(LocaleList.forLanguageTags(tags));
    }

    public String toLanguageTags() {
        return locales.toLanguageTags();
    }
}
