// Stands in for androidx.core TextDirectionHeuristicsCompat: FIRSTSTRONG_LTR as the default heuristic.
package unnamed;

public final class DirectionHeuristics {
    public static final TaggedValue defaultHeuristic = new TaggedValue(TextDirectionAlgorithm.FIRST_STRONG, false);

    private DirectionHeuristics() {
    }
}
