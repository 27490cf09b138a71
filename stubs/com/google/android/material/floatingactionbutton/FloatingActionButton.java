// Stands in for material FloatingActionButton: an image button that keeps its expanded state.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

import unnamed.ExpandCallback;

public class FloatingActionButton extends ImageButton implements ExpandCallback {
    public boolean expanded;

    public FloatingActionButton(Context context) {
        super(context);
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }
}
