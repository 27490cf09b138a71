package com.mengniu.files.viewer.image;

import unnamed.BaseFragment;

/**
 * The image viewer screen (so far only the part TaskRunnable reaches: its view binding).
 */
public class ImageViewerFragment extends BaseFragment {
    public ImageViewerBinding binding;
}
