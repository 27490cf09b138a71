// Stands in for kotlin.sequences.FilteringSequence: items and the predicate that keeps some of them.
package unnamed;

import kotlin.jvm.functions.Function1;

public class FilterableCollection {
    public final Iterable items;
    public final Function1 predicate;

    public FilterableCollection(Iterable items, Function1 predicate) {
        this.items = items;
        this.predicate = predicate;
    }
}
