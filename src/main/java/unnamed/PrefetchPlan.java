/*
 * All seven fields are final and set only by the constructor, which checks nothing. Values such as
 * -1 for start and end are kept as given, and whoever builds the plan must keep them consistent.
 */
package unnamed;

/**
 * The next step of the media prefetch loop: the span to fetch (start/end, -1 for none), how long to wait
 * first, and the coverage state it was planned from.
 */
public final class PrefetchPlan {
    public final long start;
    public final long end;
    public final long delayMs;
    public final long covered;
    public final long anchor;
    public final long target;
    public final boolean urgent;

    public PrefetchPlan(long start, long end, long delayMs, long covered, long anchor, long target, boolean urgent) {
        this.start = start;
        this.end = end;
        this.delayMs = delayMs;
        this.covered = covered;
        this.anchor = anchor;
        this.target = target;
        this.urgent = urgent;
    }
}
