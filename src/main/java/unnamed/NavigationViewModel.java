/*
 * One shared state that starts as the app name, read from the application when the class loads.
 */
package unnamed;

import com.mengniu.files.R;

/**
 * The drawer's title: the app's name.
 */
public abstract class NavigationViewModel {
    public static final SharedMutableState titleData = new SharedMutableState(ByteStrings.getApplication().getString(R.string.app_name));
}
