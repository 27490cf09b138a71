/*
 * Picks the image transition for each fetch result: either a fade of the configured length or no
 * transition. The constructor rejects a duration of zero or less, and equality and hashing depend
 * only on that duration.
 */
package unnamed;

public final class FadeTransitionFactory implements TransitionFactory {
    public final int durationMillis;

    public FadeTransitionFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        if (durationMillis <= 0) {
            Checks.throwIllegalArgument("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final ImageTransition create(TransitionTarget target, FetchResult result) {
        // Results served from the memory cache are shown without a fade.
        boolean skip;
        if (result instanceof DrawableResult) {
            skip = ((DrawableResult) result).dataSource == DataSource.MEMORY_CACHE;
        } else {
            // Results that are not DrawableResult instances also skip the fade.
            skip = true;
        }

        if (skip) {
            return new NoOpTransition(target, result);
        }
        return new FadeTransition(target, result, this.durationMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FadeTransitionFactory)) {
            return false;
        }

        return this.durationMillis == ((FadeTransitionFactory) obj).durationMillis;
    }

    @Override
    public final int hashCode() {
        // For example, a duration of 100 hashes to 100 * 31 + 1231 = 4331.
        return this.durationMillis * 31 + 1231;
    }
}
