/*
 * Holds the channel id, the name and description resource ids and the importance of one
 * notification channel. createChannel resolves the two strings through the given context and
 * builds a NotificationChannel with badges turned off.
 */
package unnamed;

import android.app.NotificationChannel;
import android.content.ContextWrapper;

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

    public final NotificationChannel createChannel(ContextWrapper context) {
        String name = context.getString(this.nameResId);
        // createChannel needs descriptionResId to be non-null, because it is unboxed to an int
        // here.
        final String description = context.getString((int)this.descriptionResId);
        NotificationChannel channel = new NotificationChannel(this.channelId, name, this.importance);
        channel.setDescription(description);
        channel.setShowBadge(false);
        return channel;
    }
}
