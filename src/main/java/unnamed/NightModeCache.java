/*
 * resolveNightMode ignores the activity: a theme resource of 0 becomes R.style.Theme_Files, and
 * any other value is returned as given.
 */
package unnamed;

import com.mengniu.files.R;

import java.util.LinkedHashMap;

/**
 * The theme each activity was created with, and the theme it is given: its own, or the app theme when the manifest
 * names none.
 */
public abstract class NightModeCache {
    public static final LinkedHashMap modes = new LinkedHashMap();

    public static int resolveNightMode(int themeRes, BaseActivity activity) {
        return themeRes != 0 ? themeRes : R.style.Theme_Files;
    }
}
