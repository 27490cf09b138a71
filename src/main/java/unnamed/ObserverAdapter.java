/*
 * Adapts a function object to ValueObserver: each changed value is passed straight to the
 * function, and the function's result is discarded.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * An Observer over a function (kind 9: a NavigationController): each value is handed to the function.
 */
public final class ObserverAdapter implements ValueObserver {
    /**
     * Typed as Object, so a function that is not a Function1 fails with ClassCastException only
     * when the first value arrives.
     */
    public final Object function;
    public final int kind;

    public ObserverAdapter(Object function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        ((Function1) function).invoke(value);
    }
}
