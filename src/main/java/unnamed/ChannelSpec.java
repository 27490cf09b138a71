package unnamed;

import android.app.NotificationChannel;
import android.content.ContextWrapper;

/**
 * Describes one notification channel by id, string resource ids and importance.
 * NotificationChannel needs API 26.
 */
public final class ChannelSpec {
    public final String channelId;

    public final Integer descriptionResId;
    public final int importance;
    public final int nameResId;
    public ChannelSpec(final String channelId, final int nameResId, final int importance, final Integer descriptionResId) {
        this.channelId = channelId;
        this.nameResId = nameResId;
        this.importance = importance;
        this.descriptionResId = descriptionResId;
    }

    public final NotificationChannel createChannel(ContextWrapper ContextWrapper2) {
        String n = ContextWrapper2.getString(this.nameResId);
        String string = this.channelId;
        int n2 = this.importance;
        // Unboxing a null descriptionResId throws NullPointerException, so a description is
        // required.
        final String string1 = ContextWrapper2.getString((int)this.descriptionResId);
        NotificationChannel notificationChannel2 = new NotificationChannel(string, (CharSequence)n, n2);
        notificationChannel2.setDescription(string1);
        // Every channel built here has badges turned off.
        notificationChannel2.setShowBadge(false);
        return notificationChannel2;
    }
}
