// Stands in for androidx.preference Preference.SummaryProvider: the summary shown for a preference.
package unnamed;

import androidx.preference.Preference;

public interface SummarySource {
    CharSequence provideSummary(Preference preference);
}
