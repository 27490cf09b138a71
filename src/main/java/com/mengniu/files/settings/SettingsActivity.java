/*
 * Hosts the settings screen by adding two fragments in one transaction on first creation:
 * SettingsFragment fills the window, and the preference fragment goes into the R.id.preferenceList
 * container inside it.
 */
package com.mengniu.files.settings;

import android.os.Bundle;

import com.mengniu.files.R;

import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.FragmentTransactionBuilder;
import unnamed.SettingsFragment;

/**
 * The Settings screen's activity: it shows SettingsFragment, whose toolbar is its action bar, with the screen's
 * preferences below the toolbar.
 */
public class SettingsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores both fragments itself, so adding them
        // again would stack duplicates.
        if (savedInstanceState == null) {
            FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(getSupportFragmentManager());
            transaction.addOperation(android.R.id.content, new SettingsFragment(), null, 1);
            transaction.addOperation(R.id.preferenceList, newPreferenceFragment(), null, 1);
            transaction.commit();
        }
    }

    /** The fragment listing the screen's preferences. */
    protected BaseFragment newPreferenceFragment() {
        return new SettingsPreferenceFragment();
    }
}
