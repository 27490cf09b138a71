package unnamed;

import android.util.Log;

public abstract class ParsingUtil {
    /** Logs a failed precondition instead of throwing. */
    public static void report(String message) {
        Log.e("unnamed", message, new IllegalStateException(message));
    }
}
