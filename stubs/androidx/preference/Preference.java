// Stands in for androidx.preference Preference: a settings row (title, and its summary or its summary provider's text)
// whose value is kept under its key in its manager's SharedPreferences; a click runs onClick, and a new value passes
// the change listener before it is taken.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class Preference {
    public interface SummaryProvider<T extends Preference> {
        CharSequence provideSummary(T preference);
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    private final Context context;
    private PreferenceManager preferenceManager;
    private String key;
    private CharSequence title;
    private CharSequence summary;
    private Object defaultValue;
    private SummaryProvider summaryProvider;
    private OnPreferenceChangeListener changeListener;
    /** The list's rebinding of this row (PreferenceGroupAdapter's onPreferenceChange). */
    Runnable onChanged;

    public Preference(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(int titleRes) {
        title = context.getString(titleRes);
        notifyChanged();
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setSummary(CharSequence summary) {
        // Taken even while a summary provider is set; androidx throws IllegalStateException in
        // that case.
        this.summary = summary;
        notifyChanged();
    }

    @SuppressWarnings("unchecked")
    public CharSequence getSummary() {
        return summaryProvider != null ? summaryProvider.provideSummary(this) : summary;
    }

    public void setSummaryProvider(SummaryProvider<? extends Preference> summaryProvider) {
        this.summaryProvider = summaryProvider;
        notifyChanged();
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        changeListener = listener;
    }

    public boolean callChangeListener(Object newValue) {
        return changeListener == null || changeListener.onPreferenceChange(this, newValue);
    }

    public SharedPreferences getSharedPreferences() {
        return preferenceManager != null ? preferenceManager.getSharedPreferences() : null;
    }

    protected boolean shouldPersist() {
        // androidx also requires the preference to be persistent and can store through a
        // PreferenceDataStore; neither exists here.
        return preferenceManager != null && key != null;
    }

    protected void persistString(String value) {
        if (shouldPersist()) {
            getSharedPreferences().edit().putString(key, value).apply();
        }
    }

    protected String getPersistedString(String defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getString(key, defaultReturnValue) : defaultReturnValue;
    }

    protected void persistBoolean(boolean value) {
        if (shouldPersist()) {
            getSharedPreferences().edit().putBoolean(key, value).apply();
        }
    }

    protected boolean getPersistedBoolean(boolean defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getBoolean(key, defaultReturnValue) : defaultReturnValue;
    }

    /** Added to a screen: takes the stored value, else the default value if there is one. */
    protected void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
        if (shouldPersist() && getSharedPreferences().contains(key)) {
            onSetInitialValue(null);
        } else if (defaultValue != null) {
            onSetInitialValue(defaultValue);
        }
    }

    protected void onSetInitialValue(Object defaultValue) {
    }

    protected void onClick() {
    }

    public void performClick() {
        // Runs only onClick; androidx returns early when the preference is disabled or not
        // selectable, and after onClick also tries the click listener and the preference's intent.
        onClick();
    }

    protected void notifyChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }

    public void onBindViewHolder(PreferenceViewHolder holder) {
        ((TextView) holder.findViewById(android.R.id.title)).setText(title);
        // Only the title, summary and click are bound; androidx also binds the icon, the enabled
        // state and more.
        CharSequence text = getSummary();
        TextView summaryView = (TextView) holder.findViewById(android.R.id.summary);
        summaryView.setText(text);
        summaryView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(view -> performClick());
    }
}
