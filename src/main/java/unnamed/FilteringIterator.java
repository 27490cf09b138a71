/*
 * Lazily walks the source collection's items, yielding only those its predicate maps to true.
 * state is -1 when the next match has not been searched for, 0 when the items are exhausted, and 1
 * when nextValue holds a match; hasNext and next both search only from -1, so repeated hasNext
 * calls skip nothing.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteringIterator implements Iterator, KMappedMarker {
    public final FilterableCollection source;
    public int state = -1;
    public Object nextValue = null;
    public final Iterator iterator;

    public FilteringIterator(FilterableCollection filterableCollection) {
        this.source = filterableCollection;
        this.iterator = filterableCollection.items.iterator();
    }

    /**
     * Consumes items from the shared iterator until one passes, so rejected items are gone for
     * good.
     */
    public final void advance() {
        Iterator it = this.iterator;
        while (it.hasNext()) {
            Object next = it.next();
            if (((Boolean) this.source.predicate.invoke(next)).booleanValue()) {
                this.nextValue = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        if (this.state == 0) {
            ErrorReporter.failNoSuchElement();
            return null;
        }
        Object next = this.nextValue;
        // Resetting to -1 makes the following call search again; clearing nextValue drops the
        // reference.
        this.nextValue = null;
        this.state = -1;
        return next;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
