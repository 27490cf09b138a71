/*
 * Keeps a path setting as its URI string in preferences and lets the user change it through the
 * file list. setContentUri updates the field, the stored string and the shown entry together. A
 * click starts the picker at the current path and registers a callback whose result replaces the
 * path once the change listeners accept it.
 */
package com.mengniu.files.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.mengniu.files.filelist.FileListActivity;

import java.net.URI;

import java8.nio.file.Paths;
import kotlin.Unit;
import unnamed.ActivityResults;
import unnamed.ContentUri;

/**
 * A settings entry that holds a path, kept as its URI; its summary names the path. A click opens the file list at the
 * path to pick a folder (ACTION_OPEN_DOCUMENT_TREE), and the folder picked becomes the path.
 */
public class PathPreference extends Preference {
    public ContentUri contentUri;

    public PathPreference(Context context) {
        super(context);
    }

    public void setContentUri(ContentUri contentUri) {
        this.contentUri = contentUri;
        // Stores the URI text, which onSetInitialValue turns back into a path.
        persistString(contentUri.toUri().toString());
        notifyChanged();
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        // A stored string takes precedence, and defaultValue is used only when nothing is stored;
        // either way the value is written back through setContentUri.
        setContentUri(Paths.INSTANCE.getPath(URI.create(getPersistedString((String) defaultValue))));
    }

    @Override
    protected void onClick() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE, Uri.parse(contentUri.toUri().toString()),
                getContext(), FileListActivity.class);
        // The callback id travels in the intent so the file list can report back; the picked
        // result arrives later in this lambda.
        intent.putExtra(ActivityResults.EXTRA_CALLBACK_ID, ActivityResults.register(picked -> {
            // A null result, or a change listener returning false, leaves the path as it was.
            if (picked != null && callChangeListener(picked)) {
                setContentUri((ContentUri) picked);
            }
            // The callback is a Kotlin function, so it must return Unit.
            return Unit.INSTANCE;
        }));
        getContext().startActivity(intent);
    }
}
