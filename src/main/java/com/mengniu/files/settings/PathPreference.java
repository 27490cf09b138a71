package com.mengniu.files.settings;

import android.content.Context;

import androidx.preference.Preference;

import unnamed.ContentUri;

/**
 * A settings entry that holds a path; its summary names the path.
 */
public class PathPreference extends Preference {
    public ContentUri contentUri;

    public PathPreference(Context context) {
        super(context);
    }
}
