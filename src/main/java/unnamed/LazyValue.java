/*
 * Fields shared by several unrelated holders: a regex matcher, init tasks, four transition value
 * maps, and the SMB event bus's error handler and registry. The one-argument constructor builds
 * the bus, whose runtime lists the given handler under bus.handlers.error. post collects that
 * registry's subscriptions for the message's class, orders them, and hands them to an
 * EventDispatcher.
 */
package unnamed;

/**
 * Holder merged from several classes: the regex match of a MatchGroupList, the init tasks of a data store,
 * the value maps of a transition (androidx.transition TransitionValuesMaps: by view, name, id and item id).
 */
public class LazyValue {
    public Object matcher;
    public Object initTasks;
    public Object viewValues;
    public Object nameValues;
    public Object idValues;
    public Object itemIdValues;
    // The SMB event bus (MBassador SyncMessageBus): its error handler and its subscription registry.
    public Object errorHandler;
    public Object registry;

    public LazyValue() {
    }

    public LazyValue(Object errorHandler) {
        this.errorHandler = errorHandler;
        this.registry = new CloseRegistry(new TypedHolder(1), new ConfigFlag(0),
                new net.engio.mbassy.bus.BusRuntime(null).add("bus.handlers.error", java.util.Collections.singletonList(errorHandler)));
    }

    /**
     * The bus's post: the message goes to the subscriptions whose handlers take its type, highest priority first;
     * a message no handler took is posted again as a StopEvent, then a RestartEvent.
     */
    public void post(Object message) {
        // Priority is negated so that higher priorities sort first, 10 before 0; ties fall back to
        // the identity hash, because a TreeSet drops any element its comparator calls equal.
        java.util.TreeSet<Subscription> subscriptions = new java.util.TreeSet<>(
                java.util.Comparator.<Subscription>comparingInt(s -> -s.context.getHandler().getPriority())
                        .thenComparingInt(System::identityHashCode));
        // registry is set only by the one-argument constructor, so post needs an instance built
        // that way; the lookup uses the message's runtime class.
        subscriptions.addAll(((CloseRegistry) registry).subscriptionsFor(message.getClass()));
        new EventDispatcher(new BusRuntimeRef(this), subscriptions, message).dispatch();
    }
}
