/*
 * Appends each chunk of found paths to a shared result list and gives the search task a new
 * snapshot of everything found so far.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks chosen by kind. Kind 13: a search's chunk of matches is added to its results and
 * published as the search's loading state.
 */
public final class DispatchCallback {
    public final int kind;
    public final Object target;
    public final Object owner;

    public DispatchCallback(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    public void invoke(List<ContentUri> paths) {
        List<ContentUri> results = (List<ContentUri>) target;
        // The Snapshot gets a copy, so later chunks do not change one already published; chunks of
        // 3 and then 2 paths give snapshots of 3 and then 5.
        results.addAll(paths);
        ((SearchTask) owner).complete(new Snapshot(new ArrayList<>(results)));
    }
}
