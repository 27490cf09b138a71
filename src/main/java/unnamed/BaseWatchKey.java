/*
 * Implements the WatchKey cycle. addEvent records an event and signals; signal queues the key on
 * its service once; pollEvents hands over the pending events; reset either rearms the key or
 * queues it again. lock guards events and signalled, while valid is volatile so isValid can read
 * it without locking. cancel can be overridden, with invalidate as the base behaviour.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java8.nio.file.WatchKey;

/**
 * Watch key of an AbstractWatchService: collects events and queues itself on its service when
 * signalled, until reset.
 */
public abstract class BaseWatchKey implements WatchKey {
    public final AbstractWatchService watcher;
    public final Object lock = new Object();
    /**
     * Replaced, not cleared, by pollEvents, so a list already handed to a caller is never changed
     * afterwards by addEvent.
     */
    public List<Event> events = new ArrayList<>();
    public boolean signalled;
    public volatile boolean valid = true;

    public BaseWatchKey(AbstractWatchService watcher) {
        this.watcher = watcher;
    }

    public final void signal() {
        synchronized (lock) {
            // signalled stays true until reset finds no events, so repeated signals queue the key
            // only once in between.
            if (!signalled) {
                signalled = true;
                watcher.queue.offer(this);
            }
        }
    }

    public final void addEvent(Object context, WatchEventKind kind) {
        synchronized (lock) {
            for (Event event : events) {
                // Events with the same kind and an equal context merge: a second modify of "a.txt"
                // raises that event's count to 2 instead of adding another entry.
                if (event.kind == kind && java.util.Objects.equals(event.context, context)) {
                    event.count++;
                    return;
                }
            }
            events.add(new Event(kind, context));
        }
        // Called outside the synchronized block; signal takes the lock itself.
        signal();
    }

    public final void invalidate() {
        valid = false;
    }

    @Override
    public final boolean isValid() {
        return valid;
    }

    @Override
    public final List pollEvents() {
        synchronized (lock) {
            List<Event> result = events;
            events = new ArrayList<>();
            return result;
        }
    }

    @Override
    public final boolean reset() {
        synchronized (lock) {
            if (signalled && valid) {
                // With no pending events, clearing signalled lets the next addEvent queue the key
                // again. Events that arrived after pollEvents make the key queue again at once, so
                // they are not left waiting.
                if (events.isEmpty()) {
                    signalled = false;
                } else {
                    watcher.queue.offer(this);
                }
            }
            // A cancelled key returns false and is never queued again.
            return valid;
        }
    }

    @Override
    public void cancel() {
        invalidate();
    }

    /** One watch event: its kind, the name it concerns and how often it repeated. */
    public static final class Event {
        public final WatchEventKind kind;
        public final Object context;
        /**
         * Starts at 1 for the first occurrence; addEvent adds one for each repeat.
         */
        public int count = 1;

        public Event(WatchEventKind kind, Object context) {
            this.kind = kind;
            this.context = context;
        }

        public WatchEventKind kind() {
            return kind;
        }

        public Object context() {
            return context;
        }

        public int count() {
            return count;
        }
    }
}
