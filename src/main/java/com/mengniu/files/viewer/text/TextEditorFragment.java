/*
 * Ties the editor view to an EditorState made lazily from the intent's path. The on-methods update
 * the toolbar subtitle, the editor text and the progress and error views, and report save results.
 * User edits set textChanged and turn on onBackPressedCallback. The options menu, built through
 * TextEditorActivity, saves the current text or picks a charset from EditorState.CHARSETS. A load
 * runs only when no content has been read yet.
 */
package com.mengniu.files.viewer.text;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mengniu.files.R;

import java.nio.charset.Charset;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import unnamed.BackCallback;
import unnamed.BaseFragment;
import unnamed.CoroutineLauncher;
import unnamed.EditorState;
import unnamed.FragmentCoroutine;
import unnamed.IntentHelper;

/**
 * The text editor: shows the text of the file its activity's intent names, read in a detected or chosen charset, and
 * saves the edited text in that charset.
 */
public class TextEditorFragment extends BaseFragment {
    /**
     * Group id that marks the charset submenu items, so onOptionsItemSelected can tell them from
     * the save item.
     */
    private static final int GROUP_CHARSET = 1;

    public BackCallback onBackPressedCallback;
    public TextEditorBinding binding;
    private EditorState viewModel;
    private boolean settingText;

    public EditorState getViewModel() {
        // Built on first use, so the activity and its intent must already be attached when this is
        // first called.
        if (viewModel == null) {
            viewModel = new EditorState(IntentHelper.getPath(requireActivity().getIntent()));
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = new TextEditorBinding(inflater.inflate(R.layout.text_editor_fragment, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.textEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set by onTextLoaded is not a user edit, so it leaves textChanged and the
                // back callback alone.
                if (!settingText) {
                    getViewModel().textChanged = true;
                    onBackPressedCallback.enabled = true;
                }
            }
        });
        CoroutineScope scope = IntentHelper.getLifecycleScope(getViewLifecycleOwner());
        CoroutineLauncher.launch(scope, null, null, new FragmentCoroutine(requireActivity(), this, null, 14), 3);
        CoroutineLauncher.launch(scope, null, null, new FragmentCoroutine(this, null, 13), 3);
        // A null content value means nothing has been read yet. When content is already present,
        // for example after the view is recreated, the file is not read again.
        if (getViewModel().contentState.getValue() == null) {
            getViewModel().reload();
        }
    }

    /** Collector 0: the charset shows under the title. */
    public void onCharsetChanged(Charset charset) {
        // A null charset clears the subtitle.
        binding.toolbar.setSubtitle(charset != null ? charset.name() : null);
    }

    /** Collector 1: the text read goes into the editor, which then holds no changes. */
    public void onTextLoaded(String text) {
        // A null text means nothing is loaded yet, so the editor keeps what it shows.
        if (text == null) {
            return;
        }
        // The flag is raised only around setText. The watcher's afterTextChanged, which runs
        // inside that call, therefore skips marking the text as changed.
        settingText = true;
        binding.textEdit.setText(text);
        settingText = false;
        // Freshly loaded text holds no unsaved changes, so back is no longer intercepted.
        onBackPressedCallback.enabled = false;
    }

    /** Collector 2: progress while loading, the error when it failed. */
    public void onLoadState(Object state) {
        binding.progress.setVisibility(state == EditorState.RUNNING ? View.VISIBLE : View.GONE);
        // Any Throwable state counts as a failure and the error text replaces the editor; every
        // other state shows the editor.
        boolean failed = state instanceof Throwable;
        binding.errorText.setVisibility(failed ? View.VISIBLE : View.GONE);
        binding.textEdit.setVisibility(failed ? View.GONE : View.VISIBLE);
        if (failed) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            binding.errorText.setText(getString(R.string.text_editor_load_failed, String.valueOf(((Throwable) state).getMessage())));
        }
    }

    /** Collector 4: a finished save or its error. */
    public void onSaveState(Object state) {
        // States other than DONE or a Throwable do nothing here.
        if (state == EditorState.DONE) {
            onBackPressedCallback.enabled = false;
            Toast.makeText(requireContext(), R.string.text_editor_saved, Toast.LENGTH_SHORT).show();
        } else if (state instanceof Throwable) {
            Toast.makeText(requireContext(), getString(R.string.text_editor_save_failed,
                    String.valueOf(((Throwable) state).getMessage())), Toast.LENGTH_SHORT).show();
        }
    }

    public void onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.action_save, Menu.NONE, R.string.text_editor_save)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        SubMenu charsets = menu.addSubMenu(R.string.text_editor_charset);
        // The current charset is ticked by comparing its name exactly with each listed name.
        Charset current = getViewModel().editorState.getValue();
        List<String> names = EditorState.CHARSETS;
        for (int i = 0; i < names.size(); i++) {
            // Each item's order is its index, which keeps the list's order. Its title is the
            // charset name that onOptionsItemSelected parses back.
            charsets.add(GROUP_CHARSET, Menu.NONE, i, names.get(i)).setCheckable(true)
                    .setChecked(current != null && current.name().equals(names.get(i)));
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            getViewModel().save(binding.textEdit.getText().toString());
            return true;
        }
        if (item.getGroupId() == GROUP_CHARSET) {
            // The title is turned back into a Charset by name, so the titles must stay valid
            // charset names.
            getViewModel().chooseCharset(Charset.forName(item.getTitle().toString()));
            return true;
        }
        return false;
    }

    /** Back with unsaved changes: asks before they are dropped. */
    public void confirmDiscardChanges() {
        // Discarding only finishes the activity; cancelling leaves the text and the back callback
        // as they were.
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.text_editor_discard_message)
                .setPositiveButton(R.string.text_editor_discard, (dialog, which) -> requireActivity().finish())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
