/*
 * Holds the pager and the info text view found in the image viewer layout, so the fragment looks
 * each one up only once.
 */
package com.mengniu.files.viewer.image;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The views of the image viewer screen: the pager of the images and the current image's info.
 */
public final class ImageViewerBinding {
    public final ViewPager2 pager;
    public final TextView infoText;

    public ImageViewerBinding(ViewPager2 pager, TextView infoText) {
        this.pager = pager;
        this.infoText = infoText;
    }
}
