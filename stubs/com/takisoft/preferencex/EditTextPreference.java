// Stands in for preferencex's EditTextPreference: a preference holding a text value.
package com.takisoft.preferencex;

import android.content.Context;
import androidx.preference.Preference;

public class EditTextPreference extends Preference {
    private String text;

    public EditTextPreference(Context context) {
        super(context);
    }

    public String getText() {
        return text;
    }
}
