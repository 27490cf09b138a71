// Stands in for the desugar runtime's default methods of Iterable.
package j$.lang;

import java.util.function.Consumer;

public final class Iterable$_CC {
    private Iterable$_CC() {
    }

    public static void $default$forEach(Iterable iterable, Consumer action) {
        // action is not null-checked before the loop.
        for (Object element : iterable) {
            action.accept(element);
        }
    }
}
