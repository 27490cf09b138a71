// Stands in for mbassador's SubscriptionManager: the classes known to have no handlers, the subscriptions of each
// listener class, the metadata reader, the subscription factory and the bus runtime.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.engio.mbassy.bus.BusRuntime;

public class CloseRegistry {
    public final ReferenceHolder closedClasses = new ReferenceHolder();
    public final Object resolver;
    public final Object flags;
    public final Object transition;
    private final Map<Class, Subscription[]> subscriptionsByListener = new ConcurrentHashMap<>();

    public CloseRegistry(Object resolver, Object flags, BusRuntime transition) {
        this.resolver = resolver;
        this.flags = flags;
        this.transition = transition;
    }

    public Subscription[] findSubscriptions(Object listener) {
        return subscriptionsByListener.get(listener.getClass());
    }

    /** Subscribes the listener to each new subscription and keeps them for its class. */
    public void register(Object listener, Subscription[] subscriptions) {
        for (Subscription subscription : subscriptions) {
            subscription.close(listener);
        }
        subscriptionsByListener.put(listener.getClass(), subscriptions);
    }

    /** The subscriptions whose handler takes messages of the given type. */
    public java.util.List<Subscription> subscriptionsFor(Class messageType) {
        java.util.List<Subscription> result = new java.util.ArrayList<>();
        for (Subscription[] subscriptions : subscriptionsByListener.values()) {
            for (Subscription subscription : subscriptions) {
                if (subscription.context.getHandler().handlesMessage(messageType)) {
                    result.add(subscription);
                }
            }
        }
        return result;
    }
}
