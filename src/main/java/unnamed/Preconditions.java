/*
 * A single helper that always throws NoWhenBranchMatchedException with no message; the stack trace
 * points at the caller.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared state-check helpers merged into one holder.
 */
public abstract class Preconditions {
    /** Kotlin's exhaustive when reaching a state it does not know. */
    public static void unexpectedState() {
        throw new NoWhenBranchMatchedException();
    }
}
