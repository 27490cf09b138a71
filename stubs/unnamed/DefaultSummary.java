// Stands in for androidx.preference EditTextPreference.SimpleSummaryProvider: the shared instance, made on first use.
package unnamed;

public final class DefaultSummary {
    public static DefaultSummary instance;
}
