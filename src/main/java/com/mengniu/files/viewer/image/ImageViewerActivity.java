/*
 * Places one ImageViewerFragment in the activity's content view and keeps a reference to it,
 * whether it is newly made or restored.
 */
package com.mengniu.files.viewer.image;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.FragmentTransactionBuilder;

/**
 * The activity that an image's VIEW intent opens: it hosts the image viewer.
 */
public class ImageViewerActivity extends BaseActivity {
    public ImageViewerFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding a fragment here as well would stack a second one on the restored fragment.
        if (savedInstanceState != null) {
            // Made again by the fragment manager.
            fragment = (ImageViewerFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            return;
        }
        fragment = new ImageViewerFragment();
        FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(getSupportFragmentManager());
        // The fragment goes into android.R.id.content with no tag, so the restore path finds it by
        // that id.
        transaction.addOperation(android.R.id.content, fragment, null, 1);
        transaction.commit();
    }
}
