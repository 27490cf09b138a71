// Stands in for kotlinx.serialization JsonToStringWriter's char array and write position.
package unnamed;

import java.util.Arrays;

public class CharBuffer {
    public Object array = new char[128];
    public int position;

    /** Grows the array so that additional chars fit after oldSize, at least doubling it. */
    public int ensureCapacity(int oldSize, int additional) {
        int newSize = oldSize + additional;
        char[] chars = (char[]) array;
        if (chars.length <= newSize) {
            array = Arrays.copyOf(chars, Math.max(newSize, oldSize * 2));
        }
        return oldSize;
    }

    @Override
    public String toString() {
        return new String((char[]) array, 0, position);
    }
}
