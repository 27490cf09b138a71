/*
 * Walks a Kotlin AbstractList forwards and backwards from a start index as a read-only
 * ListIterator, and add and set throw. The size is read once in the constructor, so the cursor
 * bounds use that snapshot even if the list later changes.
 */
package unnamed;

import java.util.ListIterator;

import kotlin.collections.AbstractList;

public final class ListCursor extends ReadOnlyIterator implements ListIterator {

    public final int size;

    public final AbstractList list;

    public int cursor;

    public ListCursor(AbstractList list, int index) {
        super(1);
        final int size = list.size();
        // The start may equal size, which puts the cursor after the last element: for size 3,
        // index 3 gives hasNext false and previous returns element 2.
        if (index < 0 || index > size) {
            Failures.check(IndexMessages.format(index, size, "index"));
            throw null;
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    public Object elementAt(int index) {
        return list.get(index);
    }

    @Override
    public void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext() {
        return cursor < size;
    }

    @Override
    public boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public Object next() {
        if (hasNext()) {
            // The post-increment returns the element at the cursor and then advances, so nextIndex
            // is one greater afterwards.
            return elementAt(cursor++);
        }
        ErrorLog.fail();
        return null;
    }

    @Override
    public int nextIndex() {
        return cursor;
    }

    @Override
    public Object previous() {
        if (hasPrevious()) {
            // The pre-decrement steps back first, so calling next and then previous returns the
            // same element twice.
            return elementAt(--cursor);
        }
        ErrorLog.fail();
        return null;
    }

    @Override
    public int previousIndex() {
        return cursor - 1;
    }

    @Override
    public void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
