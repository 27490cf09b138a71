/*
 * Shows a file job's error. onCreateView inflates the layout and keeps its two text views.
 * onViewCreated then starts a coroutine in the view's lifecycle scope that passes each state of
 * viewModel to onErrorState, which writes the title and message into those views.
 */
package com.mengniu.files.filejob;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mengniu.files.R;

import unnamed.BaseFragment;
import unnamed.CoroutineLauncher;
import unnamed.FragmentCoroutine;
import unnamed.IntentHelper;

/**
 * The dialog that tells of a file job's error.
 */
public class FileJobErrorDialogFragment extends BaseFragment {
    /**
     * Created with the fragment, so its state starts as the empty title and message.
     */
    public final FileJobErrorViewModel viewModel = new FileJobErrorViewModel();
    public TextView errorTitle;
    public TextView errorMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.file_job_error_dialog, container, false);
        errorTitle = view.findViewById(R.id.errorTitle);
        errorMessage = view.findViewById(R.id.errorMessage);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every state of the view model is applied to the dialog while the view lives (FragmentCoroutine case 5).
        CoroutineLauncher.launch(IntentHelper.getLifecycleScope(getViewLifecycleOwner()), null, null,
                new FragmentCoroutine(this, null, 5), 3);
    }

    /** Shows the error's title and message. */
    public void onErrorState(FileJobErrorState state) {
        errorTitle.setText(state.title);
        errorMessage.setText(state.message);
    }
}
