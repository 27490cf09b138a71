package unnamed;

import android.text.TextUtils;

public abstract class NoValue {
    /** Returns the string, or throws when it is null or empty. */
    public static String checkNotEmpty(String value) {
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
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return android.content.res.ColorStateList.valueOf(0);
        }
        if (value.resourceId != 0) {
            return context.getColorStateList(value.resourceId);
        }
        return android.content.res.ColorStateList.valueOf(value.data);
    }

    /** Shows the text in a short toast. */
    public static void showToast(android.content.Context context, CharSequence text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Shows the string resource in a short toast. */
    public static void showToastRes(android.content.Context context, int resId) {
        android.widget.Toast.makeText(context, resId, android.widget.Toast.LENGTH_SHORT).show();
    }
}
