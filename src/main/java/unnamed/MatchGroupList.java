package unnamed;

import java.util.regex.Matcher;

/**
 * A match of a Matcher used as a List for its indexed groups.
 */
public final class MatchGroupList extends AbstractMatchList {

    public final LazyValue matcherHolder;

    public MatchGroupList(LazyValue matcherHolder) {
        super(0);
        this.matcherHolder = matcherHolder;
    }

    @Override
    public boolean contains(Object o) {
        // Only strings can be elements, so other types return early without a search.
        if (o instanceof String) return super.contains((String) o);
        return false;
    }

    @Override
    public Object get(int index) {
        String value = ((Matcher) matcherHolder.matcher).group(index);
        return value == null ? "" : value; // A group that didn't match anything will return null.
    }

    @Override
    public int indexOf(Object o) {
        if (o instanceof String) return super.indexOf((String) o);
        return -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        if (o instanceof String) return super.lastIndexOf((String) o);
        return -1;
    }

    @Override
    public int getSize() {
        // groupCount() excludes group 0, the whole match, hence the +1; for the pattern "(a)(b)"
        // the size is 3.
        return ((Matcher) matcherHolder.matcher).groupCount() + 1;
    }
}
