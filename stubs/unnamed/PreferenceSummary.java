// Stands in for androidx.preference Preference.SummaryProvider: the summary shown under a preference.
package unnamed;

import androidx.preference.Preference;

public interface PreferenceSummary {
    CharSequence provideSummary(Preference preference);
}
