// Stands in for androidx.core TextDirectionHeuristicsCompat.TextDirectionAlgorithm: the first-strong-character rule.
package unnamed;

public final class TextDirectionAlgorithm {
    public static final TextDirectionAlgorithm FIRST_STRONG = new TextDirectionAlgorithm();

    private TextDirectionAlgorithm() {
    }
}
