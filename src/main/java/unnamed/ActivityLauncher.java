/*
 * Starts an activity from a fragment. When no activity matches the intent, the stack trace is
 * printed and the exception text is shown in a short toast instead of the exception propagating.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/**
 * Starts activities, telling the user when none can handle the intent.
 */
public abstract class ActivityLauncher {
    public static void startActivitySafely(BaseFragment fragment, Intent intent) {
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(fragment.requireContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
