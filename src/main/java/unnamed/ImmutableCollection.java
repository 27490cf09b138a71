/*
 * Base for read-only collections: add, remove, clear and the bulk add, remove and retain methods
 * throw UnsupportedOperationException, while forEach, removeIf, stream and spliterator delegate to
 * the j$ library helpers. Subclasses supply size(), iteration and copyIntoArray, and
 * toArray(Object[]) sizes or reuses the target before copyIntoArray fills it. A subclass backed by
 * an array can override internalArray with internalArrayStart and internalArrayEnd so that toArray
 * copies that range directly.
 */
package unnamed;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable, Collection {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Null means no backing array is exposed, so toArray falls back to copyIntoArray.
     */
    public Object[] internalArray() {
        return null;
    }

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Only called by toArray after internalArray returned non-null, so a subclass overriding
     * internalArray must override this and internalArrayEnd as well.
     */
    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public final boolean retainAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public final Object[] toArray(Object[] array) {
        int size = size();
        int length = array.length;
        // For 3 elements and a length-1 array a new length-3 array of the same runtime type is
        // made; for a length-5 array slot 3 is set to null and the passed array is reused.
        if (length < size) {
            // Copy straight from the backing array when one is exposed.
            Object[] internal = internalArray();
            if (internal != null) {
                return Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd(), array.getClass());
            }
            if (length != 0) {
                // Shrinking to length 0 first keeps the caller's old elements out of the resized
                // array, since copyOf(array, size) would carry over the first length entries.
                array = Arrays.copyOf(array, 0);
            }
            array = Arrays.copyOf(array, size);
        } else if (length > size) {
            array[size] = null;
        }
        copyIntoArray(array);
        return array;
    }

    @Override
    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public final j$.util.Spliterator spliterator_2() {
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public final Object[] toArray() {
        // The shared zero-length array forces a fresh Object[] of exactly size(); an empty
        // collection gets EMPTY_ARRAY itself back.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public Object[] toArray(IntFunction function) {
        return Collection$_CC.$default$toArray(this, function);
    }

    /**
     * Must write the elements from index 0, and toArray ensures the array is at least size() long;
     * toArray ignores the returned int.
     */
    public abstract int copyIntoArray(Object[] array);
}
