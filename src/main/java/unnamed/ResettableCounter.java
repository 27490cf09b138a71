/*
 * Counter stored in an AtomicLong that starts at -1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableCounter extends AbstractCounter {
    public static final int INITIAL_VALUE = 0;
    public final AtomicLong counter = new AtomicLong(-1);

    static {
        new ResetMarker(1);
    }

    @Override
    public final void reset() {
        AtomicLong atomicLong = this.counter;
        // Negates a negative value and clamps any other to zero, so -1 becomes 1 and 3 becomes 0.
        // The get and the set are separate steps.
        atomicLong.set(Math.max(-atomicLong.get(), 0));
    }
}
