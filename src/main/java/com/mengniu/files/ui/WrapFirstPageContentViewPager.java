/*
 * Makes a pager take the height of its first child whenever its parent leaves the height open.
 */
package com.mengniu.files.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BasePager;

/**
 * A pager whose height, unless fixed by its parent, wraps the content of its first page.
 */
public class WrapFirstPageContentViewPager extends BasePager {
    public WrapFirstPageContentViewPager(Context context) {
        super(context);
    }

    public WrapFirstPageContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an EXACTLY height, or with no pages yet, the parent's spec is passed on untouched.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && getChildCount() > 0) {
            View firstPage = getChildAt(0);
            // Measuring the first page with an UNSPECIFIED height lets it report its full natural
            // height. That height then becomes an exact spec, so every page gets the first page's
            // height.
            firstPage.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(firstPage.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
