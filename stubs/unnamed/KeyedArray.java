// Stands in for androidx.collection LongSparseArray, over android.util.LongSparseArray.
package unnamed;

import android.util.LongSparseArray;

public class KeyedArray extends LongSparseArray<Object> {
}
