/*
 * Clipboard and display helpers: copyText puts plain text on the clipboard and echoes it in a
 * short toast, and toDisplayString renders a path as text.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * Copies text to the clipboard.
 */
public abstract class ClipboardHelper {
    public static void copyText(ClipboardManager clipboardManager, CharSequence text, Context context) {
        // The clip label is null, so only the text is stored.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The path as a user reads it: a file path for local files, else its URI. */
    public static String toDisplayString(ContentUri path) {
        java.net.URI uri = path.toUri();
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
