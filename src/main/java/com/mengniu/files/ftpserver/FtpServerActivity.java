/*
 * Puts FtpServerPreferenceFragment in place of the settings screen's usual preferences, reusing
 * everything else SettingsActivity provides.
 */
package com.mengniu.files.ftpserver;

import com.mengniu.files.settings.SettingsActivity;

import unnamed.BaseFragment;

/** The FTP server screen: the settings screen's toolbar over the FTP server's preferences. */
public class FtpServerActivity extends SettingsActivity {
    @Override
    protected BaseFragment newPreferenceFragment() {
        return new FtpServerPreferenceFragment();
    }
}
