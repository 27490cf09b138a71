/*
 * Plain mutable holder grouping four session objects, with no behaviour of its own.
 */
package unnamed;

import net.engio.mbassy.bus.MessagePublication;
import net.engio.mbassy.subscription.SubscriptionManagerProvider;

public final class SessionComponents {

    public MessagePublication.Factory state;

    public TypedHolder handler;

    public SubscriptionManagerProvider config;

    public ConfigFlag registry;
}
