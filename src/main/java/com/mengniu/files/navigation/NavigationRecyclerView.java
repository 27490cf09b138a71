/*
 * A RecyclerView that adds nothing of its own: both constructors pass straight to the base class,
 * so inflation from layout XML and creation in code work as for RecyclerView.
 */
package com.mengniu.files.navigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The drawer's list of storages and bookmarks.
 */
public class NavigationRecyclerView extends RecyclerView {
    public NavigationRecyclerView(Context context) {
        super(context);
    }

    public NavigationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
