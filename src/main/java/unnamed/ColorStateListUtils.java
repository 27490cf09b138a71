/*
 * Small Android platform helpers: building Insets from four sides, checking whether this process
 * holds a permission, and giving the permission name that guards the app's non-exported receivers.
 */
package unnamed;

import android.graphics.Insets;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class ColorStateListUtils {
    /** Insets.Api29Impl.of. */
    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    /** ContextCompat.checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for this process. */
    public static int checkSelfPermission(android.content.Context context, String permission) {
        // Checks with the current pid and uid, so the answer is about this app's process, not
        // about a caller.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * ContextCompat's permission for receivers that are not exported: the app's own
     * DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION, which the app must hold.
     */
    public static String getReceiverPermission(android.content.Context context) {
        // The name is the package name followed by the fixed suffix.
        String permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        // Zero means granted. Any other result throws, so an app without the permission fails here
        // instead of getting a name it cannot use.
        if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
            throw new RuntimeException("Permission " + permission
                    + " is required by your application to receive broadcasts, please add it to your manifest");
        }
        return permission;
    }
}
