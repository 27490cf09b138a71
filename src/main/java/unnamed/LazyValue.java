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
        this.registry = new CloseRegistry(new TypedHolder2(1), new ConfigFlag(0),
                new net.engio.mbassy.bus.BusRuntime(null).add("bus.handlers.error", java.util.Collections.singletonList(errorHandler)));
    }
}
