package com.mengniu.files.viewer.image;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The views of the image viewer screen (so far the one TaskRunnable reaches: its pager).
 */
public final class ImageViewerBinding {
    public final ViewPager2 pager;

    public ImageViewerBinding(ViewPager2 pager) {
        this.pager = pager;
    }
}
