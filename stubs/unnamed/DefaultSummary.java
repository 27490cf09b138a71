// Stands in for androidx.preference EditTextPreference.SimpleSummaryProvider: the text, or "Not set" when there is
// none; one shared instance, made on first use.
package unnamed;

import android.text.TextUtils;

import androidx.preference.Preference;

import com.mengniu.files.R;
import com.takisoft.preferencex.EditTextPreference;

public final class DefaultSummary implements Preference.SummaryProvider<EditTextPreference> {
    public static DefaultSummary instance;

    public static DefaultSummary getInstance() {
        if (instance == null) {
            instance = new DefaultSummary();
        }
        return instance;
    }

    @Override
    public CharSequence provideSummary(EditTextPreference preference) {
        return TextUtils.isEmpty(preference.getText()) ? preference.getContext().getString(R.string.not_set)
                : preference.getText();
    }
}
