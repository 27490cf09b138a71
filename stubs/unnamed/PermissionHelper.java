// Stands in for androidx.core PermissionChecker.checkSelfPermission: 0 when granted.
package unnamed;

import android.content.Context;
import android.os.Process;

public abstract class PermissionHelper {
    public static int checkSelfPermission(Context context, String permission) {
        // Skips PermissionChecker's app-op check and its app-op denial result.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
