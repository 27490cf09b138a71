package unnamed;

/**
 * Holder merged from several classes: the regex match of a MatchGroupList, the init tasks of a data store.
 */
public class LazyValue {
    public Object matcher;
    public Object initTasks;
}
