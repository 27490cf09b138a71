// Stands in for kotlin.random.Random: its Default companion and the platform source its draws come from.
package unnamed;

public abstract class RandomProvider {
    public static final RandomProviderCompanion companion = new RandomProviderCompanion();
    public static final RandomProviderCompanion source = companion;
}
