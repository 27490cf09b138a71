/*
 * Unrelated static helpers kept together: argument checks, a theme colour lookup, main-thread
 * toasts, a size scan that feeds a job's notification, a parent lookup and a cancellation check.
 * None of them keeps state between calls.
 */
package unnamed;

import android.text.TextUtils;

public abstract class NoValue {
    /** Returns the string, or throws when it is null or empty. */
    public static String checkNotEmpty(String value) {
        // TextUtils.isEmpty is true for both null and the empty string, so either one fails.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** Throws IllegalArgumentException with the message unless the condition holds. */
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** MaterialColors: the colour state list of a theme attribute of the context. */
    public static android.content.res.ColorStateList resolveColorStateList(android.content.Context context, int attr) {
        android.util.TypedValue value = new android.util.TypedValue();
        // An attribute the theme does not define gives a list holding only colour 0.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return android.content.res.ColorStateList.valueOf(0);
        }
        // A resource id means the attribute points at a colour or selector resource; otherwise
        // data holds the colour itself.
        if (value.resourceId != 0) {
            return context.getColorStateList(value.resourceId);
        }
        return android.content.res.ColorStateList.valueOf(value.data);
    }

    /** Shows the text in a short toast, on the main thread (posted there from any other thread). */
    public static void showToast(android.content.Context context, CharSequence text) {
        Runnable show = () -> android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
        android.os.Looper main = android.os.Looper.getMainLooper();
        // On the main thread the toast shows before this method returns. From any other thread it
        // appears only once the main looper runs the posted task.
        if (android.os.Looper.myLooper() == main) {
            show.run();
        } else {
            new android.os.Handler(main).post(show);
        }
    }

    /** Shows the string resource in a short toast, on the main thread. */
    public static void showToastRes(android.content.Context context, int resId) {
        showToast(context, context.getText(resId));
    }

    /**
     * Counts the files below the paths (folders included) and their size, and shows the count in
     * the job's notification under the plural title.
     */
    public static ScanProgressNotifier scanPaths(FileJob job, java.util.List paths, int titleResId) throws java.io.IOException {
        ScanProgressNotifier notifier = new ScanProgressNotifier(job, titleResId);
        for (Object path : paths) {
            // Every visited entry is counted, but only non-folders add their size, and both totals
            // keep growing across all the given paths.
            FileWalker.walk((ContentUri) path, (file, directory) -> {
                notifier.fileCount++;
                if (!directory) {
                    notifier.totalSize += FileIo.sizeOf(file);
                }
            });
        }
        // The notification is updated once, after every path has been walked, and not while
        // walking.
        notifier.notify(0);
        return notifier;
    }

    /** The parent of the path, which must have one. */
    public static ContentUri parentOf(ContentUri path) {
        ContentUri parent = path.getParent();
        if (parent == null) {
            throw new IllegalArgumentException("Path has no parent: " + path);
        }
        return parent;
    }

    /** Throws InterruptedIOException when the job's thread was interrupted (the job cancelled). */
    public static void checkInterrupted() throws java.io.InterruptedIOException {
        // Thread.interrupted clears the flag, so an interruption is reported once; a second call
        // passes unless the thread is interrupted again.
        if (Thread.interrupted()) {
            throw new java.io.InterruptedIOException();
        }
    }
}
