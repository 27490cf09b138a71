package com.mengniu.files.viewer.image;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The views of the image viewer screen: the pager, the image of its current page and the image's info.
 */
public final class ImageViewerBinding {
    public final ViewPager2 pager;
    public final ImageView imageView;
    public final TextView infoText;

    public ImageViewerBinding(ViewPager2 pager, ImageView imageView, TextView infoText) {
        this.pager = pager;
        this.imageView = imageView;
        this.infoText = infoText;
    }
}
