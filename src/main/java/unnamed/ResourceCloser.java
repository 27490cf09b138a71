/*
 * Closes an object through the subscriptions a close registry holds for it. The first time an
 * object is seen, it builds and registers those subscriptions, and it remembers classes that have
 * no handlers. context must be set before closeResources is called.
 */
package unnamed;

import java.util.ArrayList;

import net.engio.mbassy.bus.BusRuntime;
import net.engio.mbassy.listener.MessageHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ResourceCloser {
    public static final Logger LOG = LoggerFactory.getLogger(ResourceCloser.class);
    public LazyValue context;

    public final void closeResources(AutoCloseable autoCloseable) {
        ReferenceHolder closedClasses;
        CloseRegistry closeRegistry = (CloseRegistry) this.context.registry;
        closedClasses = (ReferenceHolder) closeRegistry.closedClasses;
        try {
            Class<?> cls = autoCloseable.getClass();
            // Classes already found to have no handlers are skipped without any lookup.
            if (!closedClasses.contains(cls)) {
                Subscription[] subscriptionArr = closeRegistry.findSubscriptions(autoCloseable);
                // When nothing is registered yet, this call only builds and registers
                // subscriptions and closes nothing.
                if (subscriptionArr == null) {
                    ArrayList items = ((TypedHolder) closeRegistry.resolver).scanHandlers(cls).items;
                    MessageHandler[] subscriptionMetadataArr = (MessageHandler[]) items.toArray(new MessageHandler[items.size()]);
                    int length = subscriptionMetadataArr.length;
                    if (length == 0) {
                        // Caching the class makes later objects of it return before any new scan.
                        closedClasses.add(cls);
                        return;
                    }
                    Subscription[] subscriptionArr2 = new Subscription[length];
                    int i = 0;
                    while (i < length) {
                        MessageHandler subscriptionMetadata = subscriptionMetadataArr[i];
                        ConfigFlag configFlag = (ConfigFlag) closeRegistry.flags;
                        BusRuntime transition2 = (BusRuntime) closeRegistry.transition;
                        // Throws NullPointerException if flags is null, even though
                        // createSubscription is called statically.
                        configFlag.getClass();
                        subscriptionArr2[i] = ConfigFlag.createSubscription(transition2, subscriptionMetadata);
                        i++;
                    }
                    closeRegistry.register(autoCloseable, subscriptionArr2);
                    return;
                }
                int length2 = subscriptionArr.length;
                // Each subscription closes the object, in array order.
                for (int i2 = 0; i2 < length2; i2++) {
                    subscriptionArr[i2].close(autoCloseable);
                }
            }
        } catch (Exception e) {
            // Any failure, including one during registration, is reported instead of thrown to the
            // caller.
            ErrorReporter.report(e);
        }
    }
}
