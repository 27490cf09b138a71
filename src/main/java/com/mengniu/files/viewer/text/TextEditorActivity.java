/*
 * Places one TextEditorFragment in the content view and forwards the options menu to it, since the
 * fragment builds and handles the menu items itself.
 */
package com.mengniu.files.viewer.text;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import unnamed.BaseActivity;
import unnamed.FragmentTransactionBuilder;

/**
 * The activity that a text file's VIEW or EDIT intent opens: it hosts the text editor.
 */
public class TextEditorActivity extends BaseActivity {
    public TextEditorFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On restore, the fragment manager has already recreated the fragment, so it is only
        // looked up here.
        if (savedInstanceState != null) {
            // Made again by the fragment manager.
            fragment = (TextEditorFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            return;
        }
        fragment = new TextEditorFragment();
        FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(getSupportFragmentManager());
        transaction.addOperation(android.R.id.content, fragment, null, 1);
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true always shows the menu that the fragment filled.
        fragment.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items the fragment does not handle fall back to the activity's default handling.
        return fragment.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
