package com.mengniu.files.settings;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.FragmentTransactionBuilder;
import unnamed.SettingsFragment;

/**
 * The Settings screen's activity: it shows SettingsFragment, whose toolbar is its action bar.
 */
public class SettingsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(getSupportFragmentManager());
            transaction.addOperation(android.R.id.content, new SettingsFragment(), null, 1);
            transaction.commit();
        }
    }
}
