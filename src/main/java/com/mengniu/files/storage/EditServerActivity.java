/*
 * Decodes the server to edit from the intent's JSON extra, passes it to the subclass's form
 * fragment as its arguments, and adds that fragment as the window content. The static helpers
 * build the intents that start these activities. editIntent picks the subclass from the server's
 * type and serializes the server into EXTRA_SERVER. The add dialog starts a subclass with no
 * extra, which the form treats as a new server.
 */
package com.mengniu.files.storage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mengniu.files.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.FragmentTransactionBuilder;
import unnamed.IntentHelper;
import unnamed.KotlinClassRegistry;

/**
 * The activity of a server edit screen: it shows the screen's fragment for the server the intent carries (as JSON),
 * or for a new one. Reached from the home screen's and the drawer's "add storage" entries, and by long-pressing a
 * saved storage on the home screen.
 */
public abstract class EditServerActivity extends BaseActivity {
    public static final String EXTRA_SERVER = "com.mengniu.files.extra.SERVER";

    public abstract ServerEditFragment createFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager has already restored the form, so adding it again
        // would show two.
        if (savedInstanceState != null) {
            return;
        }
        ServerStorage server = null;
        String json = getIntent().getStringExtra(EXTRA_SERVER);
        if (json != null) {
            try {
                server = (ServerStorage) Storage.fromJson(new JSONObject(json));
            } catch (JSONException e) {
                // Malformed JSON ends creation with IllegalArgumentException, and a stored storage
                // that is not a ServerStorage fails the cast.
                throw new IllegalArgumentException(e);
            }
        }
        ServerEditFragment fragment = createFragment();
        IntentHelper.putArgs(fragment, new ServerEditFragment.Args<>(server),
                KotlinClassRegistry.getKotlinClass(ServerEditFragment.Args.class));
        FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(getSupportFragmentManager());
        transaction.addOperation(android.R.id.content, fragment, null, 1);
        transaction.commit();
    }

    /** The intent that opens the edit screen of a saved server. */
    public static Intent editIntent(Context context, ServerStorage server) {
        // Any ServerStorage that is not SMB, FTP or SFTP falls through to the WebDAV screen.
        Class<?> activity = server instanceof SmbServer ? EditSmbServerActivity.class
                : server instanceof FtpServer ? EditFtpServerActivity.class
                : server instanceof SftpServer ? EditSftpServerActivity.class : EditWebDavServerActivity.class;
        try {
            return new Intent(context, activity).putExtra(EXTRA_SERVER, server.toJson().toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Asks which kind of storage to add and opens its edit screen. */
    public static void showAddStorageDialog(Context context) {
        // The dialog's chosen position indexes this array, so its order must match the entries of
        // R.array.storage_add_kinds.
        Class<?>[] activities = {EditSmbServerActivity.class, EditFtpServerActivity.class,
                EditSftpServerActivity.class, EditWebDavServerActivity.class};
        new AlertDialog.Builder(context)
                .setTitle(R.string.storage_add)
                .setItems(R.array.storage_add_kinds,
                        (dialog, which) -> context.startActivity(new Intent(context, activities[which])))
                .show();
    }
}
