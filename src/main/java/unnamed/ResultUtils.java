package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ResultUtils {
    /** Kotlin's mutableSetOf(vararg): a LinkedHashSet of the elements. */
    public static Set mutableSetOf(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }
}
