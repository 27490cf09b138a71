/*
 * Lays out the path bar as a horizontal row of text views. setPath walks from the given folder up
 * through getParent to the root, reverses that list into paths, and rebuilds the row with a
 * separator between items. Each item's tap and long press capture its own folder, and listener
 * must be set before a tap arrives.
 */
package com.mengniu.files.filelist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mengniu.files.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BreadcrumbListener;
import unnamed.ContentUri;
import unnamed.MenuHandler;
import unnamed.PopupMenuHolder;

/**
 * The path bar of the file list: one item per folder from the root down to the shown one. Tapping an item tells
 * the listener to show that folder; a long press opens its popup menu (copy path, open in new task).
 */
public class BreadcrumbLayout extends LinearLayout {
    public BreadcrumbListener listener;

    /** The folders of the items, from the root down. */
    public final List<ContentUri> paths = new ArrayList<>();

    public BreadcrumbLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BreadcrumbLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows the segments of the path. */
    public void setPath(ContentUri path) {
        paths.clear();
        // For example, /a/b yields /a/b, /a and /, which after the reverse below becomes /, /a,
        // /a/b.
        for (ContentUri folder = path; folder != null; folder = folder.getParent()) {
            paths.add(folder);
        }
        Collections.reverse(paths);
        removeAllViews();
        for (int i = 0; i < paths.size(); i++) {
            ContentUri folder = paths.get(i);
            ContentUri name = folder.getFileName();
            if (i > 0) {
                // The separator goes before every item except the first, so n items get n - 1
                // separators.
                addView(newText("\u203a"), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            // The root has no file name, so it shows its whole path string instead.
            TextView item = newText(name != null ? name.toString() : folder.toString());
            // Only the last item, the folder now shown, is marked activated.
            item.setActivated(i == paths.size() - 1);
            item.setOnClickListener(view -> listener.navigateTo(folder));
            item.setOnLongClickListener(view -> {
                PopupMenuHolder.show(view, R.menu.file_list_breadcrumb, new MenuHandler(0, this, folder));
                return true;
            });
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    private TextView newText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The padding is 8 dp converted to pixels, for example 16 px at a density of 2.0. The cast
        // truncates any fraction.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }
}
