/*
 * Builds the preference screen in code with a single night mode list, which shows the value
 * StorageRegistry holds and hands each choice back to it.
 */
package com.mengniu.files.settings;

import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.mengniu.files.R;

import unnamed.NightModeConfig;
import unnamed.StorageRegistry;

/** The Settings screen's preferences: the night mode, which StorageRegistry keeps and applies to the open screens. */
public class SettingsPreferenceFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        // The preference has no key, so androidx does not persist it to shared preferences, and
        // its value is read from StorageRegistry each time the screen is built.
        ListPreference nightMode = new ListPreference(requireContext());
        nightMode.setTitle(R.string.settings_night_mode);
        nightMode.setEntries(R.array.settings_night_mode_entries);
        nightMode.setEntryValues(R.array.settings_night_mode_values);
        // The int is shown as its decimal string, which must equal one of the entry values for an
        // entry to be selected and shown as the summary.
        nightMode.setValue(String.valueOf(((NightModeConfig) StorageRegistry.nightModeSetting.currentValue()).nightMode));
        nightMode.setSummaryProvider(preference -> ((ListPreference) preference).getEntry());
        nightMode.setOnPreferenceChangeListener((preference, value) -> {
            // Entry values are parsed back to an int, and returning true lets the list keep the
            // new value.
            StorageRegistry.setNightMode(Integer.parseInt((String) value));
            return true;
        });
        screen.addPreference(nightMode);
        setPreferenceScreen(screen);
    }
}
