package com.mengniu.files.filelist;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.BreadcrumbListener;

/**
 * The path bar of the file list, with the listener its popup menu reports to.
 */
public class BreadcrumbLayout extends LinearLayout {
    public BreadcrumbListener listener;

    public BreadcrumbLayout(Context context) {
        super(context);
    }
}
