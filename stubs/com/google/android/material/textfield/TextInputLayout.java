// Stands in for material TextInputLayout: a frame that holds its edit text and, below it, its helper text or its error.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    public EditText editText;
    /** The end icon's button. */
    public android.view.View endIconView;
    /** The line under the edit text: the error while one is set, else the helper text. */
    public final TextView captionView;

    public TextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        endIconView = new android.widget.ImageButton(context);
        captionView = new TextView(context);
        addView(captionView);
    }

    /** An edit text added to the layout becomes its edit text, above the caption. */
    @Override
    public void addView(android.view.View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            editText = (EditText) child;
            index = 0;
        }
        super.addView(child, index, params);
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence helperText;
    public CharSequence error;

    /** Whether the caption shows the error rather than the helper text: the last one set that was not empty. */
    private boolean errorShown;

    public void setHelperText(CharSequence helperText) {
        this.helperText = helperText;
        if (!TextUtils.isEmpty(helperText)) {
            // A new helper text replaces a shown error here, whereas the library keeps an error
            // shown over its helper text.
            errorShown = false;
            captionView.setText(helperText);
        } else if (!errorShown) {
            captionView.setText(null);
        }
    }

    public void setError(CharSequence error) {
        this.error = error;
        if (!TextUtils.isEmpty(error)) {
            errorShown = true;
            captionView.setText(error);
        } else if (errorShown) {
            errorShown = false;
            captionView.setText(helperText);
        }
    }
}
