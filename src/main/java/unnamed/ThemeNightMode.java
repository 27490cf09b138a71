/*
 * Resolves the night-mode bits of an activity's UI mode from the mode its delegate maps for the
 * application.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ThemeNightMode
{
    public static final LinkedHashSet activities;
    
    static {
        activities = new LinkedHashSet();
    }
    
    public static int resolveNightMode(final int n, final BaseActivity activity) {
        // A mapped mode of 2 gives 32 (UI_MODE_NIGHT_YES) and 1 gives 16 (UI_MODE_NIGHT_NO). Any
        // other mode falls back to the application's current uiMode masked with 0x30, the
        // night-mode mask.
        switch (((AppCompatDelegateImpl)activity.getDelegate()).mapNightMode(ByteStrings.getApplication(), n)) {
            default: {
                return activity.getApplicationContext().getResources().getConfiguration().uiMode & 0x30;
            }
            case 2: {
                return 32;
            }
            case 1: {
                return 16;
            }
        }
    }
}
