/*
 * Checks the project's collection and codec helpers against JDK and Kotlin behaviour.
 * Base64Encoder is run against the RFC 4648 vectors and must reject bad input and short alphabets.
 * The other tests cover ImmutableCollection's toArray copying and refusal of changes, and
 * iterators that follow a list, a filter, a regex match or an enumeration of weak references.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import kotlin.collections.AbstractList;
import org.junit.Test;

public class CollectionsAndCodecTest {
    /**
     * The standard 64-character Base64 alphabet, in index order.
     */
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    @Test
    public void base64FollowsRfc4648() {
        Base64Encoder base64 = new Base64Encoder("base64()", ALPHABET);
        // The RFC 4648 vectors cover 0, 1 and 2 leftover bytes: one leftover byte gives two "=",
        // two give one "=", and whole groups of three give none.
        String[][] vectors = {{"", ""}, {"f", "Zg=="}, {"fo", "Zm8="}, {"foo", "Zm9v"}, {"foob", "Zm9vYg=="}, {"fooba", "Zm9vYmE="}, {"foobar", "Zm9vYmFy"}};
        for (String[] vector : vectors) {
            byte[] plain = vector[0].getBytes(StandardCharsets.US_ASCII);
            assertEquals(vector[1], base64.encode(plain));
            assertArrayEquals(plain, base64.decode(vector[1]));
        }
        try {
            // Five characters are not a whole number of four-character groups, so decoding is
            // refused.
            base64.decode("Zm9vY");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // An alphabet of three characters is refused at construction.
            new Base64Encoder("short", "ABC");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /** An ImmutableCollection over a list, as its subclasses give their elements. */
    private static final class ListBacked extends ImmutableCollection {
        private final List list;

        ListBacked(List list) {
            this.list = list;
        }

        /**
         * Writes from index 0 and returns the count, so the caller must supply an array of at
         * least size() elements.
         */
        @Override
        public int copyIntoArray(Object[] array) {
            for (int i = 0; i < list.size(); i++) {
                array[i] = list.get(i);
            }
            return list.size();
        }

        @Override
        public Iterator iterator() {
            return list.iterator();
        }

        @Override
        public int size() {
            return list.size();
        }
    }

    @Test
    public void immutableCollectionCopiesAndRefusesChanges() {
        ImmutableCollection collection = new ListBacked(Arrays.asList("a", "b", "c"));
        // An array of length 1 is too small, so a new array of the same runtime type is returned;
        // the String[] cast relies on that.
        String[] grown = (String[]) collection.toArray(new String[1]);
        assertArrayEquals(new String[] {"a", "b", "c"}, grown);
        String[] larger = {"x", "x", "x", "x", "x"};
        collection.toArray(larger);
        // Per the Collection.toArray contract, a larger array is filled in place with null just
        // after the last element. Index 4 keeps its "x".
        assertArrayEquals(new String[] {"a", "b", "c", null, "x"}, larger);
        assertEquals("a,b,c", ((java.util.stream.Stream<Object>) collection.stream()).map(String::valueOf).collect(Collectors.joining(",")));
        List seen = new ArrayList();
        collection.forEach(seen::add);
        assertEquals(Arrays.asList("a", "b", "c"), seen);
        try {
            collection.add("d");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void iteratorsFollowTheirSources() {
        // A Kotlin AbstractList implements getSize instead of size; this one returns "a", "b" and
        // "c".
        AbstractList letters = new AbstractList() {
            @Override
            public Object get(int index) {
                return "abc".substring(index, index + 1);
            }

            @Override
            public int getSize() {
                return 3;
            }
        };
        // The cursor starts before index 1. Once it reaches the end, previous returns the last
        // element again, and a start of 4 past size 3 is refused.
        ListCursor cursor = new ListCursor(letters, 1);
        assertEquals("b", cursor.next());
        assertEquals("c", cursor.next());
        assertFalse(cursor.hasNext());
        assertEquals("c", cursor.previous());
        try {
            new ListCursor(letters, 4);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }

        // Only the even numbers 2 and 4 pass the filter. After them next throws, as Iterator
        // requires.
        FilteringIterator evens = new FilteringIterator(new FilterableCollection(Arrays.asList(1, 2, 3, 4, 5), n -> (Integer) n % 2 == 0));
        assertEquals(2, evens.next());
        assertTrue(evens.hasNext());
        assertEquals(4, evens.next());
        assertFalse(evens.hasNext());
        try {
            evens.next();
            fail();
        } catch (NoSuchElementException expected) {
        }

        LazyValue holder = new LazyValue();
        // Group 2, (x)?, takes no part in the match on "ab". The list shows it as "" rather than
        // null, so "b" lands at index 3.
        Matcher matcher = Pattern.compile("(a)(x)?(b)").matcher("ab");
        assertTrue(matcher.matches());
        holder.matcher = matcher;
        MatchGroupList groups = new MatchGroupList(holder);
        assertEquals(Arrays.asList("ab", "a", "", "b"), new ArrayList(groups));
        assertEquals(3, groups.indexOf("b"));
        // An Integer equals none of the String groups, so indexOf gives -1.
        assertEquals(-1, groups.indexOf(1));

        // The strong local keeps the referent alive, so unwrapping the WeakReference yields
        // "kept". A non-reference element passes through as it is.
        Object kept = "kept";
        UnwrappingEnumeration elements = new UnwrappingEnumeration(Collections.enumeration(Arrays.asList(new WeakReference(kept), "plain")));
        assertEquals("kept", elements.nextElement());
        assertEquals("plain", elements.nextElement());
        assertFalse(elements.hasMoreElements());
    }
}
