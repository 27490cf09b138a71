/*
 * Looks up the toolbar, progress bar, error text and edit field in the inflated editor layout
 * once, and keeps the root to return from onCreateView.
 */
package com.mengniu.files.viewer.text;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mengniu.files.R;

/**
 * The views of the text editor screen.
 */
public final class TextEditorBinding {
    public final View root;
    public final Toolbar toolbar;
    public final ProgressBar progress;
    public final TextView errorText;
    public final EditText textEdit;

    public TextEditorBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        progress = root.findViewById(R.id.progress);
        errorText = root.findViewById(R.id.errorText);
        textEdit = root.findViewById(R.id.textEdit);
    }
}
