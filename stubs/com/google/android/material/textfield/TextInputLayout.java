// Stands in for material TextInputLayout: a frame that holds its edit text, its helper text and its error.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public EditText editText;
    /** The end icon's button. */
    public android.view.View endIconView;

    public TextInputLayout(Context context) {
        super(context);
        endIconView = new android.widget.ImageButton(context);
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence helperText;
    public CharSequence error;

    public void setHelperText(CharSequence helperText) {
        this.helperText = helperText;
    }

    public void setError(CharSequence error) {
        this.error = error;
    }
}
