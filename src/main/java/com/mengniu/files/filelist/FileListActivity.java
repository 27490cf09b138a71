/*
 * Picks the activity's first screen. An ACTION_VIEW or ACTION_OPEN_DOCUMENT_TREE intent that has a
 * path gets a FileListFragment carrying the whole intent as its Args, and any other start gets
 * HomeFragment; the chosen fragment is then added over android.R.id.content.
 */
package com.mengniu.files.filelist;

import android.content.Intent;
import android.os.Bundle;

import unnamed.BaseFragment;
import unnamed.FragmentTransactionBuilder;
import unnamed.HomeFragment;
import unnamed.IntentHelper;
import unnamed.KotlinClassRegistry;
import unnamed.SelectionActivity;

/**
 * The launcher activity: the home screen, or with a VIEW intent that carries a path, the file list at that path; with
 * an OPEN_DOCUMENT_TREE intent, that list picks a folder for the screen that opened it.
 */
public class FileListActivity extends SelectionActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment that was already added, so
        // adding one here would stack a second screen over it.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        BaseFragment fragment;
        // Either action still needs a path that IntentHelper can read; without one the home screen
        // is shown.
        if ((Intent.ACTION_VIEW.equals(intent.getAction()) || Intent.ACTION_OPEN_DOCUMENT_TREE.equals(intent.getAction()))
                && IntentHelper.getPath(intent) != null) {
            FileListFragment fileListFragment = new FileListFragment();
            // The whole intent is passed, not only its path, so the list can later read the action
            // and the search extra as well.
            IntentHelper.putArgs(fileListFragment, new FileListFragment.Args(intent), KotlinClassRegistry.getKotlinClass(FileListFragment.Args.class));
            fragment = fileListFragment;
        } else {
            fragment = new HomeFragment();
        }
        FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(getSupportFragmentManager());
        transaction.addOperation(android.R.id.content, fragment, null, 1);
        transaction.commit();
    }
}
