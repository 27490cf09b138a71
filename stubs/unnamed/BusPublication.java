// Stands in for the mbassador MessagePublication that EventDispatcher (its merged copy) hands to a subscription's dispatcher: marking it dispatched marks the EventDispatcher.
package unnamed;

import java.util.Collections;
import net.engio.mbassy.bus.MessagePublication;

public final class BusPublication extends MessagePublication {
    private final EventDispatcher publication;

    public BusPublication(EventDispatcher publication) {
        super(null, Collections.emptyList(), publication.target, null);
        this.publication = publication;
    }

    /** A handler received the message, so no follow-up is posted. */
    @Override
    public void markDispatched() {
        super.markDispatched();
        publication.closed = true;
    }
}
