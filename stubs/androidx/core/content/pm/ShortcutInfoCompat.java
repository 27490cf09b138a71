// Stands in for androidx.core ShortcutInfoCompat: a launcher shortcut's id, label, icon and intents, turned into the platform ShortcutInfo.
package androidx.core.content.pm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import androidx.core.graphics.drawable.IconCompat;

public class ShortcutInfoCompat {
    public Context mContext;
    public String mId;
    public Intent[] mIntents;
    public CharSequence mLabel;
    public IconCompat mIcon;

    public ShortcutInfo toShortcutInfo() {
        // Copies only the id, short label, intents and icon; androidx also sets the long label,
        // categories, extras and more.
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(mContext, mId).setShortLabel(mLabel).setIntents(mIntents);
        if (mIcon != null) {
            builder.setIcon(mIcon.toIcon());
        }
        return builder.build();
    }
}
