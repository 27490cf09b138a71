// Stands in for an unidentified library loader of a value.
package unnamed;

import kotlin.jvm.functions.Function0;

public class ValueLoader {
    public final Function0 loader;

    public ValueLoader(Function0 loader) {
        this.loader = loader;
    }

    public static Object load(ValueLoader loader) {
        return loader.loader.invoke();
    }
}
