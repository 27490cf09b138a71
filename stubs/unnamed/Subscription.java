// Stands in for mbassador's Subscription, whose constructor is package-private: a handler's context, its dispatcher and the listeners subscribed to it.
package unnamed;

import net.engio.mbassy.dispatch.IMessageDispatcher;
import net.engio.mbassy.subscription.SubscriptionContext;

public class Subscription {
    public final SubscriptionContext context;
    public final IMessageDispatcher handler;
    public final ReferenceHolder refs;

    public Subscription(SubscriptionContext context, IMessageDispatcher handler, ReferenceHolder refs) {
        this.context = context;
        this.handler = handler;
        this.refs = refs;
    }

    /** Subscribes a listener: its handlers receive the messages of this subscription from now on. */
    public void close(Object listener) {
        refs.add(listener);
    }
}
