/*
 * Static helpers: argument and index checks, closing with or without rethrowing, a content Uri for
 * a path, parent activity intents, and okhttp-style task logging and duration formatting.
 */
package unnamed;

/**
 * Shared static helpers merged into one holder.
 */
public abstract class ChannelCloser {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Accepts 0 <= start <= end <= size: start 2, end 5 and size 5 pass, while end 6 throws.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }

    /** Closes, rethrowing a failure unchecked. */
    public static void close(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (Throwable e) {
            // A checked exception from close escapes without being wrapped, even though no throws
            // clause is declared.
            throw ChannelCloser.<RuntimeException>sneakyThrow(e);
        }
    }

    /** The content Uri other apps are given for a path: the app's provider (MediaProxy) serves it. */
    public static android.net.Uri toUri(ContentUri path) {
        // The path's whole URI string becomes one path segment, so appendPath percent-encodes its
        // slashes and colon and the provider gets it back as a single segment.
        return new android.net.Uri.Builder().scheme("content").authority(com.mengniu.files.file.MediaProxy.AUTHORITY)
                .appendPath(path.toUri().toString()).build();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** NavUtils.getParentActivityIntent: the parent named in the manifest, or null. */
    public static android.content.Intent getParentActivityIntent(android.app.Activity activity) {
        // The platform's own lookup is tried first; the manifest lookup below runs only when it
        // returns null.
        android.content.Intent intent = activity.getParentActivityIntent();
        if (intent != null) {
            return intent;
        }
        try {
            android.content.pm.ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 128);
            String parentName = info.parentActivityName;
            if (parentName == null) {
                return null;
            }
            // The parent class name is resolved inside the activity's own package.
            return new android.content.Intent().setComponent(new android.content.ComponentName(activity, parentName));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // An unknown component gives null instead of an exception.
            return null;
        }
    }

    /** NavUtils.getParentActivityIntent(Context, ComponentName): the parent of the component, or null. */
    public static android.content.Intent getParentIntentForComponent(android.content.Context context, android.content.ComponentName component) throws android.content.pm.PackageManager.NameNotFoundException {
        android.content.pm.ActivityInfo info = context.getPackageManager().getActivityInfo(component, 128);
        String parentName = info.parentActivityName;
        if (parentName == null) {
            return null;
        }
        // Uses the component's package for the parent and, unlike getParentActivityIntent, lets
        // NameNotFoundException reach the caller.
        return new android.content.Intent().setComponent(new android.content.ComponentName(component.getPackageName(), parentName));
    }

    /** Closes, ignoring any failure; null is ignored. */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only Exception is swallowed, so an Error still propagates.
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /** okhttp's TaskLogger.log: a FINE line with the queue's name, the padded message and the task's name. */
    public static void log(java.util.logging.Logger logger, Lane task, LaneQueue queue, String message) {
        // %-22s left-aligns the message in 22 characters so task names line up; the line is logged
        // only at FINE.
        logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    /** okhttp's formatDuration: nanoseconds rounded to s, ms or µs, right-aligned in six characters. */
    public static String formatNanos(long ns) {
        String s;
        // Rounds half away from zero by adding or subtracting half a unit before the division,
        // because Java's integer division truncates toward zero.
        if (ns <= -999_500_000L) {
            s = (ns - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (ns <= -999_500L) {
            s = (ns - 500_000L) / 1_000_000L + " ms";
        } else if (ns <= 0L) {
            s = (ns - 500L) / 1_000L + " \u00b5s";
        } else if (ns < 999_500L) {
            // The 999_500 cut-off sends values that would round to 1000 µs to the next unit:
            // 999_499 ns shows as 999 µs, and 999_500 ns as 1 ms.
            s = (ns + 500L) / 1_000L + " \u00b5s";
        } else if (ns < 999_500_000L) {
            // Example: 1_234_567 ns gives (1_234_567 + 500_000) / 1_000_000 = 1, shown as "1 ms".
            s = (ns + 500_000L) / 1_000_000L + " ms";
        } else {
            // " s " has a trailing space, so every unit takes three characters, like " ms" and "
            // µs".
            s = (ns + 500_000_000L) / 1_000_000_000L + " s ";
        }
        // Right-aligns in six characters, so "1 ms" becomes "  1 ms".
        return String.format("%6s", s);
    }
}
