// Stands in for protobuf-lite's MessageLite (and AbstractMessageLite.Builder.addAll).
package unnamed;

import java.util.Collection;
import java.util.List;

public interface Message {
    /** The encoded size of this message, as its schema computes it. */
    default int getSerializedSize(Schema schema) {
        return schema.getSerializedSize(this);
    }

    /** Adds every value to the list; a null value is refused, as protobuf-lite does. */
    static void addAllToList(Iterable values, List list) {
        if (values instanceof Collection) {
            for (Object value : (Collection) values) {
                if (value == null) {
                    throw new NullPointerException("Element at index " + list.size() + " is null.");
                }
            }
            list.addAll((Collection) values);
            return;
        }
        // Values before a null stay added here, while protobuf removes them and counts the index
        // from the first value it added.
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
