// Stands in for MBassador's MessageListener as its MetadataReader fills it in field by field: the handlers and the listener annotation.
package unnamed;

import java.util.ArrayList;

import net.engio.mbassy.listener.Listener;
import net.engio.mbassy.listener.MessageHandler;
import net.engio.mbassy.listener.MessageListener;
import net.engio.mbassy.listener.References;

public final class ListenerMetadata extends MessageListener {
    /** The MessageHandler of each handler method. */
    public ArrayList items = new ArrayList();
    public Listener listenerAnnotation;

    public ListenerMetadata() {
        super(Object.class);
    }

    @Override
    public boolean addHandler(MessageHandler handler) {
        return items.add(handler);
    }

    @Override
    public MessageHandler[] getHandlers() {
        return (MessageHandler[]) items.toArray(new MessageHandler[items.size()]);
    }

    @Override
    public boolean handles(Class messageType) {
        for (Object handler : items) {
            if (((MessageHandler) handler).handlesMessage(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean useStrongReferences() {
        return listenerAnnotation == null || listenerAnnotation.references().equals(References.Strong);
    }
}
